// Stand-in for the app's backend, for tests and local runs: the browsing screens' endpoints that the
// other route files don't serve — the member's interests (MyService: interestings, its properties
// catalogue, and saving the chosen ones), the member's recent search keywords and the typed keyword's suggestions.
package jalvitro.stub.server

import com.google.gson.JsonObject

fun browsingRoutes(r: Routes, st: StandInState) {
    hospitalMapRoutes(r, st)

    // ---- interests: the catalogue (data file "interestings") and the member's chosen codes ----
    val catalogue = st.data.o("interestings")
    // A group's choosable codes: each entry's own code and those of its properties.
    fun codesOf(group: String): List<JsonObject> = catalogue.a(group).objs().flatMap { listOf(it.o("name")) + it.a("properties").objs() }
    r.get("interestings/properties", Auth.NONE) { catalogue }
    r.get("interestings", Auth.REQUIRED) { q ->
        val chosen = q.me().interests
        fun chosenOf(group: String, key: String) = codesOf(group).filter { it.s("code") in (chosen[key] ?: emptyList()) }
        val places = chosenOf("placeProperties", "places").mapNotNull { c -> st.data.a("places").objs().firstOrNull { it.s("name") == c.s("code") } }
        obj("registered" to chosen.values.any { it.isNotEmpty() }, "places" to places,
            "skins" to chosenOf("skinProperties", "skins"), "troubles" to chosenOf("troubleCategoryProperties", "troubles"))
    }
    r.put("interestings") { q ->
        val groups = mapOf("places" to "placeProperties", "skins" to "skinProperties", "troubles" to "troubleCategoryProperties")
        // A group the request leaves out (null) keeps what was chosen before.
        val chosen = groups.filterKeys { q.body?.get(it)?.isJsonArray == true }.mapValues { (key, group) ->
            val known = codesOf(group).mapNotNull { it.s("code") }.toSet()
            q.body!!.getAsJsonArray(key).map { it.asString }.onEach { if (it !in known) throw badRequest("$key: unknown code $it") }
        }
        q.me().interests.putAll(chosen)
        result()
    }

    // ---- recent keywords (SearchService): the keywords a member searched, newest first ----
    r.get("searches/recent-keywords") { q ->
        obj("keywords" to (q.member?.recentKeywords ?: emptyMap<Long, String>()).entries.reversed().map { obj("id" to it.key, "value" to it.value) })
    }
    r.delete("searches/recent-keywords/{ids}") { q ->
        val ids = q.p("ids").split(',').filter { it.isNotBlank() }.map { it.trim().toLongOrNull() ?: throw badRequest("ids must be numbers") }
        ids.forEach { q.me().recentKeywords.remove(it) }
        result()
    }

    // ---- keyword suggestions (SearchService): treatments, solution tags and event names containing the typed text ----
    r.get("recommends/keywords", Auth.NONE) { q ->
        val text = q.q("query")?.trim().orEmpty()
        fun matching(list: Collection<JsonObject>, field: String) = if (text.isEmpty()) emptyList() else list.filter { it.s(field)?.contains(text, ignoreCase = true) == true }
        val treatments = matching(st.treatments.values, "value")
        val events = matching(st.events.values, "name").map { obj("id" to it.l("id"), "value" to it.s("name"), "description" to it.s("summary").orEmpty()) }
        obj("keywords" to treatments.map { obj("id" to it.l("id"), "value" to it.s("value")?.removePrefix("#"), "description" to it.s("description")) } + events,
            "solutionTags" to matching(st.solutionTags.values, "value").map { st.textT(it) }, "treatments" to treatments.map { st.textT(it) })
    }
}

/** Keeps [keyword] as [m]'s newest recent keyword (a keyword searched again moves to the front). */
fun keepRecentKeyword(st: StandInState, m: Member?, keyword: String?) {
    if (m == null || keyword.isNullOrBlank()) return
    m.recentKeywords.entries.removeIf { it.value == keyword }
    m.recentKeywords[st.nextId()] = keyword
}
