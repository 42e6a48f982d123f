// Stand-in for the app's backend, for tests and local runs: the hospital name search (SearchService
// `hospitals/search-by-name`) that the receipt review's hospital sheet asks: the stand-in's hospitals whose
// name holds the query (case-insensitive), in id order.
package jalvitro.stub.server

fun hospitalSearchRoutes(r: Routes, st: StandInState) {
    r.get("hospitals/search-by-name") { q ->
        val query = q.q("query")?.trim().orEmpty()
        val found = if (query.isEmpty()) emptyList() else st.hospitals.values.filter { it.s("name")?.contains(query, ignoreCase = true) == true }
        obj("hospitals" to found.sortedBy { it.l("id") }.map { st.hospitalT(it) })
    }
}
