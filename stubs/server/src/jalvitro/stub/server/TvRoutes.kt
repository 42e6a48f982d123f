// Stand-in for the app's backend, for tests and local runs: the TV videos (TvService, under /) —
// the category list, the videos of some categories and the keyword search, sorted and paged
// (pageable.next replays the request on ".../next"). The categories are the TV list's broadcast tabs after its
// first (방송 예정, 지난 방송): a video is in the category its "categoryId" names; one with none (0) is live, which the
// list's first tab (라이브) asks for with the category id 0; no category id asks for every video.
// The home's TV section asks for the videos of its template's ids.
package jalvitro.stub.server

import com.google.gson.JsonObject

fun tvRoutes(r: Routes, st: StandInState) {
    val categories = st.data.a("tvCategories").objs()
    val pageSize = st.data.i("tvPageSize").takeIf { it > 0 } ?: st.pageSize

    fun sorted(list: List<JsonObject>, sort: String?): List<JsonObject> = when (sort) {
        "POPULAR" -> list.sortedByDescending { it.i("viewCount") + st.likeCount("TV", it.l("id")) + st.scrapCount("TV", it.l("id")) }
        "OLDEST" -> list.sortedBy { it.s("createdAt") }
        else -> list.sortedByDescending { it.s("createdAt") }
    }

    fun tvMap(ts: List<JsonObject>, m: Member?, pageable: JsonObject) = obj("tvs" to ts.map { st.tvT(it) },
        "tvStats" to ts.map { st.tvStatT(it) }, "tvScraps" to ts.mapNotNull { st.scrapT(m, "TV", "tvId", it.l("id")) }, "pageable" to pageable)

    fun list(q: Req, offset: Int): JsonObject {
        val ids = q.qLongs("category-id")
        ids.filter { it != 0L }.forEach { id -> categories.firstOrNull { it.l("id") == id } ?: throw notFound("tv category $id") }
        val ts = st.tvs.values.filter { t -> ids.isEmpty() || t.i("categoryId").toLong() in ids }
        val (items, pageable) = st.page(sorted(ts, q.q("sort")), "tvs", q.query, offset, pageSize)
        return tvMap(items, q.member, pageable)
    }

    fun search(q: Req, offset: Int): JsonObject {
        val text = q.q("query") ?: throw badRequest("query is required")
        val ts = st.tvs.values.filter { t -> listOf(t.s("subject"), t.s("comment"), t.strings("displayTags").joinToString(" ")).any { it?.contains(text, true) == true } }
        val (items, pageable) = st.page(sorted(ts, q.q("sort")), "tvs-search", q.query, offset, pageSize)
        return tvMap(items, q.member, pageable)
    }

    fun replay(q: Req, kind: String, answer: (Req, Int) -> JsonObject): JsonObject {
        val (query, offset) = st.decodeNext(q.q("next"), kind)
        return answer(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }

    r.get("tvs/categories") { obj("categories" to categories.map { st.textT(it) }) }
    r.get("tvs/next") { q -> replay(q, "tvs", ::list) }
    r.get("tvs/search") { q -> search(q, 0) }
    r.get("tvs/search/next") { q -> replay(q, "tvs-search", ::search) }
    r.get("tvs") { q -> list(q, 0) }
    // The home's TV section (HOME_RECOMMEND_TV): the videos its template names, in that order (HomeService.fetchYeoshinTvEvents).
    r.get("recommends/home/tvs") { q -> obj("tvs" to q.qLongs("id").mapNotNull { st.tvs[it] }.map { st.tvT(it) }) }
}
