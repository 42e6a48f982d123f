// Stand-in for the app's backend, for tests and local runs: the share links (ShareService, under
// /shares/). Each shared target (a sales event, hospital, doctor, treatment review, TV video, an
// outside page named by the request's referer, a promotion of the data file, a shared context) gets a short link on the data file's
// shareBase with a random code, kept in memory, so the same target is shared under the same link; the
// answer (under "sharePayload", as the app's Share.RS names it) carries the link and the target's
// template, which the app words its share message from.
package jalvitro.stub.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom

fun shareRoutes(r: Routes, st: StandInState) {
    val base = st.data.s("shareBase") ?: "https://share.stand-in.test/s/"
    val random = SecureRandom()
    val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"

    /** The UrlTemplate of the target [key] of [domain], made on its first share. */
    fun link(domain: String, key: String): JsonObject = st.shareLinks.getOrPut("$domain:$key") {
        val code = (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        obj("id" to st.nextId(), "type" to domain, "name" to code, "url" to base + code)
    }

    fun share(path: String, handler: (Req) -> JsonElement?) {
        r.post(path, Auth.OPTIONAL, handler)
        r.list.last().payloadKey = "sharePayload"
    }

    fun doctor(id: Long): JsonObject = st.hospitals.values.firstNotNullOfOrNull { h ->
        h.a("doctors").objs().firstOrNull { it.l("id") == id }?.let { d ->
            obj("id" to id, "hospitalId" to h.l("id"), "name" to d.s("name"), "profileImage" to st.image(d.s("image")),
                "subjects" to d.longs("subjects").map { st.code(it) }, "representative" to d.b("representative"), "descriptions" to d.a("descriptions"))
        }
    } ?: throw notFound("hospital doctor $id", "HOSPITAL_DOCTOR_NOT_EXIST")

    share("shares/sales-events/{id}") { q ->
        val e = st.event(q.pLong("id"))
        obj("url" to link("SALES_EVENT", "${e.l("id")}"), "salesEvent" to st.eventT(e), "salesProducts" to st.productTs(e))
    }
    share("shares/hospitals/{id}") { q ->
        val h = st.hospital(q.pLong("id"))
        obj("url" to link("HOSPITAL", "${h.l("id")}"), "hospital" to st.hospitalT(h))
    }
    share("shares/hospital-doctors/{id}") { q ->
        val d = doctor(q.pLong("id"))
        obj("url" to link("HOSPITAL_DOCTOR", "${d.l("id")}"), "hospitalDoctor" to d)
    }
    share("shares/treatment-reviews/{id}") { q ->
        val rv = st.review(q.pLong("id"))
        obj("url" to link("TREATMENT_REVIEW", "${rv.l("id")}"), "treatmentReview" to st.reviewT(rv))
    }
    share("shares/tvs/{id}") { q ->
        val t = st.tvs[q.pLong("id")] ?: throw notFound("tv ${q.p("id")}", "TV_NOT_EXIST")
        obj("url" to link("TV", "${t.l("id")}"), "tv" to st.tvT(t))
    }
    // An outside page: the page to share is the request's referer.
    share("shares/externals") { q ->
        val page = q.referer?.takeIf { it.isNotBlank() } ?: throw badRequest("referer is required")
        obj("url" to link("EXTERNAL", page))
    }
    // A promotion page (the data file's promotions), shared with the member's invite link.
    share("shares/promotions/{id}") { q ->
        val p = st.data.a("promotions").objs().firstOrNull { it.l("id") == q.pLong("id") } ?: throw notFound("promotion ${q.p("id")}", "PROMOTION_NOT_EXIST")
        obj("url" to link("PROMOTION", "${p.l("id")}"), "promotion" to p.deepCopy().apply { add("image", st.image(p.s("image"))) })
    }
    // A shared context (a face analysis result card): each share is a new context.
    share("shares/contexts") { q ->
        val contexts = q.body?.get("contexts")?.takeIf { it.isJsonObject } ?: throw badRequest("contexts is required")
        obj("url" to link("CONTEXT", "${st.nextId()}:${contexts.asJsonObject.s("domain")}"))
    }
}
