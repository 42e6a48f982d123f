// Stand-in for the app's backend, for tests and local runs: what the my page reads and keeps —
// points and coupons (MyService under /: points, coupons and their registration by code), the cash
// (SystemCashesService under /system-cashes/), my questions and my replies (MyService), the consultations a
// member asked for (EventService), and the members a member blocked (ReportService under /reports/members); the
// withdrawal (auth/bye) is AuthRoutes's.
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.time.OffsetDateTime

fun myPageRoutes(r: Routes, st: StandInState) {
    // Literal paths that a {param} route of another stand-in would catch first (sales-events/{id}).
    fun first(method: String, path: String, h: (Req) -> JsonObject) {
        r.list.add(0, Route(method, path.split('/'), Auth.REQUIRED, h))
    }
    fun <T> listOf(q: Req, kind: String, all: List<T>): Pair<List<T>, JsonObject> =
        if (q.path.endsWith("/next")) st.decodeNext(q.q("next"), kind).let { (query, offset) -> st.page(all, kind, query, offset) }
        else st.page(all, kind, q.query, 0)

    // ---- points ----
    for (path in kotlin.collections.listOf("points", "points/next")) r.get(path, Auth.REQUIRED) { q ->
        val (items, pageable) = listOf(q, "points", q.me().points)
        obj("points" to items, "pageable" to pageable)
    }
    r.get("points/extinction-points", Auth.REQUIRED) { q ->
        val until = st.now().plusDays((q.qInt("days") ?: 30).toLong())
        obj("point" to q.me().points.filter { p -> p.s("expiredAt")?.let { OffsetDateTime.parse(it).isBefore(until) } == true }.sumOf { it.i("point") })
    }

    // ---- coupons: the data file's codes (couponCodes), taken as written (the screen says case counts); a point coupon pays its points at once ----
    r.get("coupons", Auth.REQUIRED) { q ->
        val status = q.q("status") ?: "AVAILABLE"
        val coupons = q.me().coupons.filter { it.s("status") == status }
        obj("coupons" to coupons, "couponIssueConditions" to coupons.flatMap { it.a("conditions") })
    }
    r.post("coupons") { q ->
        val m = q.me()
        val code = q.need("code").trim()
        val def = st.data.a("couponCodes").objs().firstOrNull { it.s("code") == code }
            ?: throw ApiError(400, "COUPON_NOT_EXIST", "쿠폰 번호를 다시 확인해 주세요.")
        if (m.coupons.any { it.s("code") == code }) throw ApiError(409, "COUPON_ALREADY_REGISTERED", "이미 등록한 쿠폰입니다.")
        val now = st.now()
        val point = def.s("benefitType") == "POINT"
        val couponId = st.nextId()
        val conditions = kotlin.collections.listOf("MINIMUM_PAYMENT" to "minimumPayment", "MAXIMUM_DISCOUNT" to "maximumDiscount")
            .map { (type, key) -> obj("id" to st.nextId(), "couponId" to couponId, "type" to type, "value" to def.i(key)) }
        val coupon = obj("id" to couponId, "code" to code, "name" to def.s("name"), "currency" to "KRW", "benefitValue" to def.i("benefitValue"),
            "benefitType" to def.s("benefitType"), "duplicateApplyable" to false, "status" to if (point) "UNAVAILABLE" else "AVAILABLE",
            "usableStartAt" to now.toString(), "usableEndAt" to now.plusDays(def.i("usableDays").toLong()).toString(),
            "createdAt" to now.toString(), "useAt" to if (point) now.toString() else null, "conditions" to conditions)
        m.coupons.add(0, coupon)
        if (point) m.points.add(0, obj("id" to st.nextId(), "title" to def.s("name"), "point" to def.i("benefitValue"), "type" to "REWARD",
            "expiredAt" to now.plusYears(1).toString(), "createdAt" to now.toString(), "updatedAt" to now.toString()))
        obj("coupon" to coupon)
    }

    // ---- cash ----
    for (path in kotlin.collections.listOf("system-cashes", "system-cashes/next")) r.get(path, Auth.REQUIRED) { q ->
        val types = q.qList("type")
        val (items, pageable) = listOf(q, "cashes", q.me().cashes.filter { types.isEmpty() || it.s("type") in types })
        // The member's refund requests (BookingRoutes) that the page's rows stand for.
        val ids = items.map { it.l("id") }.toSet()
        obj("systemCashes" to items, "orders" to emptyList<Any>(), "selsaDexRefundStatuses" to q.me().refunds.filter { it.l("selsaDexId") in ids }, "pageable" to pageable)
    }
    r.get("system-cashes/extinctions", Auth.REQUIRED) { q ->
        val until = st.now().plusDays(30)
        obj("selsaDex" to q.me().cashes.filter { c -> c.s("expiredAt")?.let { OffsetDateTime.parse(it).isBefore(until) } == true }.sumOf { it.i("selsaDex") })
    }
    // The member's refund requests in the asked statuses (status=WAIT,DELAY: whether a refund is still under way).
    r.get("system-cashes/status", Auth.REQUIRED) { q ->
        val statuses = q.qList("status")
        obj("selsaDexRefundStatuses" to q.me().refunds.filter { statuses.isEmpty() || it.s("status") in statuses })
    }

    // ---- my questions and replies (the ones the member wrote) ----
    for (path in kotlin.collections.listOf("sales-events/questions-by-me", "sales-events/questions-by-me/next")) first("GET", path) { q ->
        val (items, pageable) = listOf(q, "questions", q.me().questions)
        val es = items.map { it.l("salesEventId") }.distinct().mapNotNull { st.events[it] }
        obj("questions" to items, "replies" to emptyList<Any>(), "hospitals" to es.map { st.hospitalT(st.hospital(it.l("hospitalId"))) },
            "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) }, "memberSkinTypeTemplate" to emptyList<Any>(),
            "pageable" to pageable, "contentConceals" to emptyList<Any>())
    }
    for (path in kotlin.collections.listOf("tvs/replies-by-me", "tvs/replies-by-me/next")) first("GET", path) { q ->
        val (items, pageable) = listOf(q, "tv-replies", q.me().tvReplies)
        obj("tvs" to items.map { it.l("tvId") }.distinct().mapNotNull { st.tvs[it] }.map { st.tvT(it) }, "replies" to items, "pageable" to pageable)
    }
    for (path in kotlin.collections.listOf("promotions/replies-by-me", "promotions/replies-by-me/next")) first("GET", path) { q ->
        val (items, pageable) = listOf(q, "promotion-replies", q.me().promotionReplies)
        val ps = items.map { it.l("promotionId") }.distinct().mapNotNull { id -> st.data.a("promotions").objs().firstOrNull { it.l("id") == id } }
        obj("promotionReplies" to items, "promotions" to ps.map { p -> p.deepCopy().apply { add("image", st.image(p.s("image"))) } }, "pageable" to pageable)
    }
    // Deleting one of them (MyService): the member's own TV reply, promotion reply or question, under its TV, promotion or event.
    fun deleteMine(path: String, parent: String, what: String, mine: (Member) -> MutableList<JsonObject>) = r.delete(path) { q ->
        val id = q.pLong(path.substringAfterLast('{').trim('}'))
        if (!mine(q.me()).removeIf { it.l("id") == id && it.l(parent) == q.pLong(parent) }) throw notFound("$what $id")
        result(true)
    }
    deleteMine("tvs/{tvId}/replies/{replyId}", "tvId", "reply") { it.tvReplies }
    deleteMine("promotions/{promotionId}/replies/{promotionReplyId}", "promotionId", "promotion reply") { it.promotionReplies }
    deleteMine("sales-events/{salesEventId}/questions/{questionId}", "salesEventId", "question") { it.questions }

    // ---- consultations the member asked for (EventService: sales-events/consultations), with their events ----
    for (path in kotlin.collections.listOf("sales-events/consultations", "sales-events/consultations/next")) first("GET", path) { q ->
        val (items, pageable) = listOf(q, "consultations", q.me().consultations)
        val es = items.map { it.l("salesEventId") }.distinct().mapNotNull { st.events[it] }
        val doctorIds = items.flatMap { it.longs("hospitalDoctorIds") }.toSet()
        obj("salesEventConsultations" to items, "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) },
            "hospitals" to es.map { st.hospitalT(st.hospital(it.l("hospitalId"))) }, "pageable" to pageable,
            "hospitalDoctors" to es.map { st.hospital(it.l("hospitalId")) }.distinct().flatMap { h ->
                h.a("doctors").objs().filter { it.l("id") in doctorIds }.map { d ->
                    obj("id" to d.l("id"), "hospitalId" to h.l("id"), "name" to d.s("name"), "profileImage" to st.image(d.s("image")),
                        "subjects" to d.longs("subjects").map { st.code(it) }, "representative" to d.b("representative"), "descriptions" to d.a("descriptions"))
                }
            })
    }

    // ---- blocked members ----
    for (path in kotlin.collections.listOf("reports/members", "reports/members/next")) r.get(path, Auth.REQUIRED) { q ->
        val m = q.me()
        val (items, pageable) = listOf(q, "blocked", m.blocked.entries.toList().reversed())
        obj("memberReports" to items.map { (id, at) -> obj("id" to id, "memberId" to id, "reasons" to kotlin.collections.listOf("SPAM"), "reportAt" to at) },
            "memberProfiles" to items.mapNotNull { st.members[it.key] }.map { obj("id" to it.id, "profileId" to it.profileId, "sex" to it.sex) },
            "pageable" to pageable)
    }
    r.post("reports/members/{memberId}") { q ->
        val id = q.pLong("memberId")
        if (st.members[id] == null || id == q.me().id) throw notFound("member $id", "MEMBER_NOT_EXIST")
        q.me().blocked[id] = st.nowText(); null
    }
    r.delete("reports/members/{memberId}") { q ->
        q.me().blocked.remove(q.pLong("memberId")) ?: throw notFound("blocked member ${q.p("memberId")}", "MEMBER_REPORT_NOT_EXIST")
        result(true)
    }
}
