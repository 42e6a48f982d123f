// Stand-in for the app's backend, for tests and local runs: what a member does and keeps — scraps
// (ScrapService under /scraps/), likes (LikeService under /likes/), treatment reviews
// (ReviewService under /treatment-reviews/), tickets and reservations (TicketService and
// ReservationService under /), refund accounts (SystemCashesService under /system-cashes/),
// notifications and their settings (NotificationsService under /) and /domains/latest-status.
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.time.OffsetDateTime

private class ScrapKind(val path: String, val domain: String, val idKey: String, val duplicateCode: String)

fun activityRoutes(r: Routes, st: StandInState) {

    // ---- scraps ----
    val kinds = listOf(
        ScrapKind("sales-events", "SALES_EVENT", "salesEventId", "SALES_EVENT_DUPLICATED_SCRAP"),
        ScrapKind("treatment-reviews", "TREATMENT_REVIEW", "treatmentReviewId", "TREATMENT_REVIEW_DUPLICATED_SCRAP"),
        // The app reads this code (sic) as "already scrapped" for hospitals.
        ScrapKind("hospitals", "HOSPITAL", "hospitalId", "HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST"),
        ScrapKind("tvs", "TV", "tvId", "TV_DUPLICATED_SCRAP"),
    )
    fun checkTarget(domain: String, id: Long) {
        when (domain) {
            "SALES_EVENT" -> st.event(id); "TREATMENT_REVIEW" -> st.review(id); "HOSPITAL" -> st.hospital(id); "TV" -> st.tv(id)
        }
    }
    fun scrapList(k: ScrapKind, q: Req, offset: Int): JsonObject {
        val m = q.me()
        val ids = m.scrapSet(k.domain).keys.reversed()   // newest first
        val (page, pageable) = st.page(ids, "scraps-" + k.path, q.query, offset)
        return when (k.domain) {
            "SALES_EVENT" -> st.eventMap(page.mapNotNull { st.events[it] }, m, pageable)
            "TREATMENT_REVIEW" -> st.reviewMap(page.mapNotNull { st.reviews[it] }, m, pageable)
            "HOSPITAL" -> st.hospitalMap(page.mapNotNull { st.hospitals[it] }, m, pageable)
            else -> page.mapNotNull { st.tvs[it] }.let { ts ->
                obj("tvs" to ts.map { st.tvT(it) }, "tvStats" to ts.map { st.tvStatT(it) },
                    "tvScraps" to ts.mapNotNull { st.scrapT(m, "TV", "tvId", it.l("id")) }, "pageable" to pageable)
            }
        }
    }
    for (k in kinds) {
        r.post("scraps/${k.path}/{id}") { q ->
            val m = q.me(); val id = q.pLong("id")
            checkTarget(k.domain, id)
            val set = m.scrapSet(k.domain)
            if (set.containsKey(id)) throw ApiError(400, k.duplicateCode, "already scrapped")
            set[id] = st.nextId()
            null
        }
        r.delete("scraps/${k.path}/{id}") { q ->
            val id = q.pLong("id")
            checkTarget(k.domain, id)
            q.me().scrapSet(k.domain).remove(id) ?: throw notFound("scrap of ${k.path} $id", "${k.domain}_SCRAP_NOT_EXIST")
            null
        }
        r.get("scraps/${k.path}", Auth.REQUIRED) { q -> scrapList(k, q, 0) }
        r.get("scraps/${k.path}/next", Auth.REQUIRED) { q ->
            val (query, offset) = st.decodeNext(q.q("next"), "scraps-" + k.path)
            scrapList(k, Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
        }
    }
    val domainAliases = mapOf("EVENT" to "SALES_EVENT", "REVIEW" to "TREATMENT_REVIEW")
    r.get("scraps/count", Auth.REQUIRED) { q ->
        val m = q.me()
        val domains = q.qList("domain").map { domainAliases[it.uppercase()] ?: it.uppercase() }
        if (domains.isEmpty()) throw badRequest("domain is required")
        obj("scrapCounts" to domains.map { d ->
            val i = kinds.indexOfFirst { it.domain == d }
            if (i < 0) throw badRequest("unknown scrap domain $d")
            obj("id" to i + 1, "count" to m.scrapSet(d).size, "value" to obj("id" to i + 1, "code" to d, "value" to kinds[i].path))
        })
    }

    // ---- likes ----
    for ((path, domain) in listOf("treatment-reviews" to "TREATMENT_REVIEW", "tvs" to "TV")) {
        r.post("likes/$path/{id}") { q ->
            val id = q.pLong("id"); checkTarget(domain, id)
            val set = q.me().likeSet(domain)
            if (set.containsKey(id)) throw ApiError(400, "${domain}_DUPLICATED_LIKE", "already liked")
            set[id] = st.nextId(); null
        }
        r.delete("likes/$path/{id}") { q ->
            val id = q.pLong("id"); checkTarget(domain, id)
            q.me().likeSet(domain).remove(id) ?: throw notFound("like of $path $id", "${domain}_LIKE_NOT_EXIST"); null
        }
    }

    // ---- treatment reviews ----
    fun reviewMatches(rv: JsonObject, q: Req): Boolean {
        if (q.q("review") == "PHOTO" && rv.a("images").size() == 0) return false
        q.qList("age").takeIf { it.isNotEmpty() }?.let { if (rv.s("age") !in it) return false }
        q.qList("skin").takeIf { it.isNotEmpty() }?.let { list -> if (list.none { it.equals(rv.s("skinType"), true) }) return false }
        q.qList("sex").takeIf { it.isNotEmpty() }?.let { if (rv.s("sex") !in it) return false }
        q.qLongs("trouble-id").takeIf { it.isNotEmpty() }?.let { ids -> if (rv.longs("troubleIds").none { it in ids }) return false }
        q.qLongs("treatment-id").takeIf { it.isNotEmpty() }?.let { ids -> if (rv.longs("treatmentIds").none { it in ids }) return false }
        q.q("query")?.let { text ->
            val hay = listOf(rv.s("contents"), rv.s("tip"), st.hospitals[rv.l("hospitalId")]?.s("name"), st.events[rv.l("salesEventId")]?.s("name")).joinToString(" ")
            if (!hay.contains(text, true)) return false
        }
        return true
    }
    fun searchReviews(q: Req, offset: Int): JsonObject {
        val list = st.reviews.values.filter { reviewMatches(it, q) }
        val likes = { rv: JsonObject -> st.reviewStatT(rv).i("likeCount") }
        val sorted = when (q.q("sort")) {
            "OLDEST" -> list.sortedBy { it.s("createdAt") }
            "POPULAR", "INTEREST", "RECOMMEND" -> list.sortedWith(compareByDescending(likes).thenByDescending { it.s("createdAt") })
            "HIGH_SATISFACTION" -> list.sortedWith(compareByDescending<JsonObject> { it.get("starPoint").asDouble }.thenByDescending { it.s("createdAt") })
            "LOW_SATISFACTION" -> list.sortedWith(compareBy<JsonObject> { it.get("starPoint").asDouble }.thenByDescending { it.s("createdAt") })
            else -> list.sortedByDescending { it.s("createdAt") }
        }
        val (items, pageable) = st.page(sorted, "reviews", q.query, offset)
        return st.reviewMap(items, q.member, pageable)
    }
    r.get("treatment-reviews/search") { q -> searchReviews(q, 0) }
    r.get("treatment-reviews/search/next") { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "reviews")
        searchReviews(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    r.get("treatment-reviews/treatment-searchable") {
        obj("categories" to st.treatments.values.map { obj("id" to it.l("id"), "value" to it.s("value"), "description" to it.s("description")) })
    }
    r.get("treatment-reviews/trouble-searchable") {
        obj("categories" to st.troubles.values.map { obj("id" to it.l("id"), "value" to it.s("value"), "description" to it.s("value")) })
    }
    fun openWritables(m: Member) = m.writables.filter { it.useAt == null }
    r.get("treatment-reviews/writeable", Auth.REQUIRED) { q ->
        val m = q.me()
        val ws = openWritables(m)
        val rs = ws.mapNotNull { st.reservations[it.reservationId] }
        val es = ws.map { it.salesEventId }.distinct().map { st.event(it) }
        obj("treatmentReviewsWritables" to ws.map { st.writableT(it) }, "reservations" to rs.map { st.reservationT(it) },
            "tickets" to m.tickets.filter { t -> rs.any { t.id in it.ticketIds } }.map { st.ticketT(it) },
            "salesEvents" to es.map { st.eventT(it) }, "salesEventStats" to es.map { st.eventStatT(it) },
            "salesProducts" to es.flatMap { st.productTs(it) }, "hospitals" to es.map { it.l("hospitalId") }.distinct().map { st.hospitalT(st.hospital(it)) })
    }
    r.get("treatment-reviews/writeable/count", Auth.REQUIRED) { q -> obj("count" to openWritables(q.me()).size) }
    val writeableStatus: (Req) -> JsonObject = { q ->
        val m = q.me()
        if (q.qBool("home-country-code") == true && m.homeCountryCode.isNullOrEmpty())
            throw ApiError(400, "MEMBER_HOMECOUNTRY_NOT_EXIST", "HomeCountryCode is not exists")
        result(true)
    }
    r.get("treatment-reviews/writeable-status", Auth.REQUIRED, writeableStatus)
    fun myReviews(q: Req, offset: Int): JsonObject {
        val m = q.me()
        val mine = st.reviews.values.filter { it.o("author").l("id") == m.id }.reversed()
        val (items, pageable) = st.page(mine, "my-reviews", q.query, offset)
        val es = items.map { it.l("salesEventId") }.distinct().map { st.event(it) }
        return obj("treatmentReviews" to items.map { st.reviewT(it) }, "treatmentReviewStats" to items.map { st.reviewStatT(it) },
            "treatmentReviewConfirms" to items.map { rv ->
                obj("id" to rv.l("id"), "treatmentReviewId" to rv.l("id"), "type" to rv.s("type"), "starPoint" to rv.get("starPoint").asInt,
                    "contents" to rv.s("contents"), "tip" to (rv.s("tip") ?: ""), "evaluationContents" to rv.a("evaluationContents"),
                    "images" to rv.strings("images").map { st.image(it) }, "status" to "APPROVED", "verbose" to "",
                    "createdAt" to rv.s("createdAt"), "updateAt" to (rv.s("updatedAt") ?: rv.s("createdAt")))
            },
            "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) },
            "hospitals" to es.map { it.l("hospitalId") }.distinct().map { st.hospitalT(st.hospital(it)) }, "pageable" to pageable)
    }
    r.get("treatment-reviews/me", Auth.REQUIRED) { q -> myReviews(q, 0) }
    r.get("treatment-reviews/me/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "my-reviews")
        myReviews(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    fun readWrite(q: Req, rv: JsonObject) {
        val contents = q.need("contents")
        if (contents.length < 10) throw badRequest("contents must have at least 10 characters", "VALIDATOR_REVIEW_CONTENTS_TOO_SHORT")
        val star = q.long("starPoint")?.toInt() ?: throw badRequest("starPoint is required")
        if (star !in 1..10) throw badRequest("starPoint must be 1..10")
        val images = q.body?.a("images")?.map { it.asString } ?: emptyList()
        rv.addProperty("contents", contents)
        rv.addProperty("contentsLanguage", if (contents.any { it in '\uAC00'..'\uD7A3' }) "ko" else "en")
        rv.addProperty("tip", q.str("tip"))
        rv.addProperty("starPoint", star)
        rv.add("images", arr(images))
        rv.addProperty("type", if (images.isEmpty()) "TEXT_REVIEW" else "PHOTO_REVIEW")
        rv.add("evaluationContents", q.body?.a("evaluationContents") ?: arr(emptyList()))
        rv.addProperty("updatedAt", st.nowText())
    }
    r.post("treatment-reviews") { q ->
        val m = q.me()
        val wid = q.long("treatmentReviewWritableId") ?: throw badRequest("treatmentReviewWritableId is required")
        val w = m.writables.firstOrNull { it.id == wid } ?: throw notFound("writable review $wid", "TREATMENT_REVIEW_WRITABLE_NOT_EXIST")
        if (w.useAt != null) throw badRequest("a review was already written for it", "TREATMENT_REVIEW_ALREADY_WRITTEN")
        val e = st.event(w.salesEventId)
        val id = st.nextId()
        val productIds: List<Long> = st.reservations[w.reservationId]?.ticketIds
            ?.mapNotNull { tid -> m.tickets.firstOrNull { it.id == tid } }?.flatMap { it.salesProductIds } ?: emptyList()
        val rv = obj("id" to id, "author" to obj("id" to m.id, "profileId" to m.profileId, "sex" to m.sex), "hospitalId" to e.l("hospitalId"),
            "salesEventId" to e.l("id"), "salesProductIds" to productIds,
            "skinType" to "NONE", "age" to "NONE", "sex" to m.sex, "treatmentIds" to listOf(e.l("representativeTreatmentId")),
            "solutionTagIds" to e.a("representativeSolutionTagIds"), "troubleIds" to e.a("representativeTroubleCategoryIds"),
            "seedLikes" to 0, "createdAt" to st.nowText(), "useAt" to st.reservations[w.reservationId]?.at)
        readWrite(q, rv)
        st.reviews[id] = rv
        w.useAt = st.nowText()
        st.domainUpdate(m, "TREATMENT_REVIEW", id)
        result(true)
    }
    fun ownReview(q: Req): JsonObject {
        val rv = st.review(q.pLong("reviewId"))
        if (rv.o("author").l("id") != q.me().id) throw ApiError(403, "TREATMENT_REVIEW_NOT_OWNER", "only the author may change this review")
        return rv
    }
    r.put("treatment-reviews/{reviewId}") { q -> readWrite(q, ownReview(q)); result(true) }
    r.delete("treatment-reviews/{reviewId}") { q -> st.reviews.remove(ownReview(q).l("id")); result(true) }
    r.get("treatment-reviews/{reviewId}") { q ->
        val rv = st.review(q.pLong("reviewId"))
        val m = q.member
        val own = m != null && rv.o("author").l("id") == m.id
        val e = st.events[rv.l("salesEventId")]
        obj("removable" to own, "modifiable" to own, "treatmentReview" to st.reviewT(rv, m, if (q.qBool("translate") == true) st.translationOf(rv, m) else null),
            "treatmentReviewScrap" to st.scrapT(m, "TREATMENT_REVIEW", "treatmentReviewId", rv.l("id")), "treatmentReviewLike" to st.likeT(m, rv.l("id")),
            "treatmentReviewStat" to st.reviewStatT(rv), "treatmentReviewHospitalComments" to st.reviewCommentTs(rv),
            "treatmentReviewAttributes" to listOf(st.reviewAttributeT(rv)), "salesEvent" to e?.let { st.eventT(it) },
            "salesProducts" to e?.let { st.productTs(it) }, "hospital" to st.hospitals[rv.l("hospitalId")]?.let { st.hospitalT(it) },
            "memberProfile" to rv.o("author"))
    }
    r.get("treatment-reviews/{reviewId}/sources") { q ->
        val rv = st.review(q.pLong("reviewId"))
        obj("contents" to obj("id" to rv.l("id"), "value" to rv.s("contents"), "description" to ""),
            "tip" to rv.s("tip")?.let { obj("id" to rv.l("id"), "value" to it, "description" to "") })
    }

    // ---- tickets ----
    fun ticketMap(m: Member, ts: List<Ticket>, pageable: JsonObject?): JsonObject {
        val es = ts.map { it.salesEventId }.distinct().map { st.event(it) }
        return obj("tickets" to ts.map { st.ticketT(it) }, "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) },
            "hospitals" to ts.map { it.hospitalId }.distinct().map { st.hospitalT(st.hospital(it)) }, "pageable" to pageable)
    }
    fun tickets(q: Req, offset: Int): JsonObject {
        val m = q.me()
        val hid = q.q("hospital-id")?.toLongOrNull()
        val statuses = q.qList("status")
        val ts = m.tickets.filter { (hid == null || it.hospitalId == hid) && (statuses.isEmpty() || it.status in statuses) }.sortedByDescending { it.id }
        val (items, pageable) = st.page(ts, "tickets", q.query, offset)
        return ticketMap(m, items, pageable)
    }
    r.get("tickets", Auth.REQUIRED) { q -> tickets(q, 0) }
    r.get("tickets/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "tickets")
        tickets(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    r.get("tickets/all-usable", Auth.REQUIRED) { q ->
        val m = q.me()
        val hid = q.q("hospital-id")?.toLongOrNull()
        val ok = if (q.qBool("include-reserve") == true) setOf("UNUSED", "RESERVED") else setOf("UNUSED")
        ticketMap(m, m.tickets.filter { it.status in ok && (hid == null || it.hospitalId == hid) }, null)
    }
    r.get("tickets/count", Auth.REQUIRED) { q ->
        val status = q.q("status") ?: throw badRequest("status is required")
        obj("count" to q.me().tickets.count { it.status == status })
    }

    // ---- reservations ----
    fun single(m: Member, rv: Reservation): JsonObject {
        val ts = m.tickets.filter { it.id in rv.ticketIds }
        val es = ts.map { it.salesEventId }.distinct().map { st.event(it) }
        return obj("reservation" to st.reservationT(rv), "tickets" to ts.map { st.ticketT(it) }, "hospital" to st.hospitalT(st.hospital(rv.hospitalId)),
            "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) },
            "treatmentReviewsWritables" to m.writables.filter { it.reservationId == rv.id }.map { st.writableT(it) })
    }
    fun ownReservation(q: Req): Reservation {
        val rv = st.reservations[q.pLong("reservationId")]
        if (rv == null || rv.memberId != q.me().id) throw notFound("reservation ${q.p("reservationId")}", "RESERVATION_NOT_EXIST")
        return rv
    }
    /** Checks tickets and time of a MakeReservation.RQ and applies them to [rv]. */
    fun applyRequest(q: Req, m: Member, rv: Reservation) {
        val h = st.hospital(rv.hospitalId)
        if (!h.o("reservationConfig").b("mobileReservation")) throw badRequest("this hospital takes no mobile reservations", "RESERVATION_UNAVAILABLE_HOSPITAL")
        val ticketIds = q.longs("ticketIds")
        if (ticketIds.isEmpty()) throw badRequest("ticketIds is required")
        for (tid in ticketIds) {
            val t = m.tickets.firstOrNull { it.id == tid } ?: throw notFound("ticket $tid", "TICKET_NOT_EXIST")
            if (t.hospitalId != rv.hospitalId) throw badRequest("ticket $tid is for another hospital", "TICKET_HOSPITAL_MISMATCH")
            if (t.status != "UNUSED" && tid !in rv.ticketIds) throw badRequest("ticket $tid is not usable", "TICKET_UNUSABLE")
        }
        val start = st.parseTime(q.str("startAt"), "startAt")
        val day = start.atZoneSameInstant(java.time.ZoneOffset.ofHours(9)).toLocalDate()
        val taken = st.reservations.values.filter { it.hospitalId == rv.hospitalId && it.id != rv.id && !it.status.startsWith("CANCEL") }
            .map { OffsetDateTime.parse(it.at).toInstant() }.toSet()
        val slotOk = slots(st, h, day).any { it.first.toInstant() == start.toInstant() } && start.isAfter(st.now()) &&
            start.toInstant() !in taken && (day != st.now().toLocalDate() || h.o("reservationConfig").b("todayReservation"))
        if (!slotOk) throw ApiError(400, "RESERVATION_UNUSABLE_SCHEDULE", "That time cannot be booked.")
        m.tickets.filter { it.id in rv.ticketIds }.forEach { it.status = "UNUSED" }
        rv.ticketIds = ticketIds
        m.tickets.filter { it.id in ticketIds }.forEach { it.status = "RESERVED" }
        rv.at = start.atZoneSameInstant(java.time.ZoneOffset.ofHours(9)).toOffsetDateTime().toString()
        rv.memo = q.str("memo") ?: ""
        q.body?.get("preliminaryQuestionnaire")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            rv.interestedTreatment = it.s("interestedTreatment"); rv.recentTreatment = it.s("recentTreatment")
        }
        rv.updatedAt = st.nowText()
        st.domainUpdate(m, "RESERVATION", rv.id)
    }
    r.get("reservations/reservable-status", Auth.REQUIRED) { q ->
        if (q.qBool("home-country-code") == true && q.me().homeCountryCode.isNullOrEmpty())
            throw ApiError(400, "MEMBER_HOMECOUNTRY_NOT_EXIST", "HomeCountryCode is not exists")
        result(true)
    }
    r.post("reservations") { q ->
        val m = q.me()
        val hid = q.long("hospitalId") ?: throw badRequest("hospitalId is required")
        val h = st.hospital(hid)
        val id = st.nextId()
        val rv = Reservation(id, m.id, hid, "R$id")
        applyRequest(q, m, rv)
        rv.status = if (h.o("reservationConfig").b("autoConfirmReservation")) "CONFIRM" else "WAIT_CONFIRM"
        st.reservations[id] = rv
        single(m, rv)
    }
    // The reservation list's status tags ask for a group of statuses by its name (ReservationStatusTabType).
    val statusGroups = mapOf("PROGRESS" to listOf("WAIT_CONFIRM", "CONFIRM", "VISIT_EXPECTED_TODAY", "VISIT_DELAYED", "WAIT_VISIT_COMPLETE"),
        "COMPLETE" to listOf("VISIT_COMPLETE"), "CANCEL" to listOf("CANCEL", "CANCEL_BY_HOSPITAL"))
    fun reservationList(q: Req, offset: Int): JsonObject {
        val m = q.me()
        val statuses = q.qList("status").flatMap { statusGroups[it] ?: listOf(it) }
        val hid = q.q("hospital-id")?.toLongOrNull()
        val list = st.reservations.values.filter { it.memberId == m.id && (statuses.isEmpty() || it.status in statuses) && (hid == null || it.hospitalId == hid) }
            .sortedByDescending { it.at }
        val (items, pageable) = st.page(list, "reservations", q.query, offset)
        val ts = m.tickets.filter { t -> items.any { t.id in it.ticketIds } }
        val es = ts.map { it.salesEventId }.distinct().map { st.event(it) }
        val hs = items.map { it.hospitalId }.distinct().map { st.hospital(it) }
        return obj("reservations" to items.map { st.reservationT(it) }, "tickets" to ts.map { st.ticketT(it) }, "hospitals" to hs.map { st.hospitalT(it) },
            "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) }, "hospitalBadges" to hs.map { st.hospitalBadgeT(it) },
            "treatmentReviewsWritables" to m.writables.filter { w -> items.any { it.id == w.reservationId } }.map { st.writableT(it) },
            "reservationHospitalConfigs" to hs.map { st.reservationConfigT(it) }, "pageable" to pageable)
    }
    r.get("reservations", Auth.REQUIRED) { q -> reservationList(q, 0) }
    r.get("reservations/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "reservations")
        reservationList(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    r.get("reservations/{reservationId}", Auth.REQUIRED) { q -> single(q.me(), ownReservation(q)) }
    r.put("reservations/{reservationId}") { q ->
        val rv = ownReservation(q)
        if (rv.status !in setOf("WAIT_CONFIRM", "CONFIRM")) throw badRequest("reservation ${rv.id} can no longer be changed", "RESERVATION_NOT_CHANGEABLE")
        applyRequest(q, q.me(), rv)
        if (rv.status == "CONFIRM" && !st.hospital(rv.hospitalId).o("reservationConfig").b("autoConfirmReservation")) rv.status = "WAIT_CONFIRM"
        single(q.me(), rv)
    }
    fun cancel(q: Req, reason: (Reservation) -> String): JsonObject {
        val m = q.me(); val rv = ownReservation(q)
        if (rv.status !in setOf("WAIT_CONFIRM", "CONFIRM")) throw badRequest("reservation ${rv.id} cannot be cancelled", "RESERVATION_NOT_CANCELABLE")
        rv.cancelReason = reason(rv)
        rv.status = "CANCEL"
        m.tickets.filter { it.id in rv.ticketIds }.forEach { it.status = "UNUSED" }
        st.domainUpdate(m, "RESERVATION", rv.id)
        return single(m, rv)
    }
    r.delete("reservations/{reservationId}") { q -> cancel(q) { if (it.status == "WAIT_CONFIRM") "CANCEL_WAIT_CONFIRM_BY_MEMBER" else "REQUIRED_BY_MEMBER" } }
    r.put("reservations/{reservationId}/pay-reject") { q -> cancel(q) { "REQUIRED_BY_MEMBER" } }
    r.put("reservations/{reservationId}/pay-complete") { q ->
        val m = q.me(); val rv = ownReservation(q)
        if (rv.status !in setOf("CONFIRM", "VISIT_EXPECTED_TODAY", "WAIT_VISIT_COMPLETE")) throw badRequest("reservation ${rv.id} is not confirmed", "RESERVATION_NOT_CONFIRMED")
        rv.status = "VISIT_COMPLETE"
        val ts = m.tickets.filter { it.id in rv.ticketIds }
        ts.forEach { it.status = "USED"; it.usedAt = st.nowText() }
        for (eid in ts.map { it.salesEventId }.distinct())
            m.writables += Writable(st.nextId(), rv.id, eid, st.nowText(), st.now().plusDays(30).toString())
        st.domainUpdate(m, "RESERVATION", rv.id)
        single(m, rv)
    }

    // ---- refund accounts (/system-cashes/) ----
    fun bankFor(value: String) = st.banks.firstOrNull { it.s("type").equals(value, true) || it.s("name").equals(value, true) || it.l("id").toString() == value }
        ?: throw notFound("bank $value", "BANK_NOT_EXIST")
    fun accountFields(q: Req): Triple<Long, String, String> {
        val account = q.need("account").replace("-", "")
        if (!account.matches(Regex("\\d{8,16}"))) throw badRequest("account must have 8 to 16 digits", "VALIDATOR_INVALID_ACCOUNT")
        return Triple(bankFor(q.need("bank")).l("id"), q.need("accountHolder"), account)
    }
    r.get("system-cashes/refund-accounts", Auth.REQUIRED) { q ->
        obj("bankAccounts" to q.me().refundAccounts.map { a ->
            obj("id" to a.id, "accountHolder" to a.holder, "account" to a.account.take(3) + "*".repeat(maxOf(0, a.account.length - 5)) + a.account.takeLast(2),
                "bank" to st.bankT(st.banks.first { it.l("id") == a.bankId }))
        })
    }
    r.post("system-cashes/refund-accounts") { q ->
        val m = q.me()
        if (m.refundAccounts.isNotEmpty()) throw ApiError(409, "REFUND_ACCOUNT_ALREADY_EXIST", "a refund account is already registered")
        val (bank, holder, account) = accountFields(q)
        m.refundAccounts += RefundAccountRow(st.nextId(), bank, holder, account)
        result(true)
    }
    r.put("system-cashes/refund-accounts/{id}") { q ->
        val a = q.me().refundAccounts.firstOrNull { it.id == q.pLong("id") } ?: throw notFound("refund account ${q.p("id")}", "REFUND_ACCOUNT_NOT_EXIST")
        val (bank, holder, account) = accountFields(q)
        a.bankId = bank; a.holder = holder; a.account = account
        result(true)
    }
    r.get("system-cashes/refund-accounts/banks", Auth.OPTIONAL) { obj("banks" to st.banks.map { st.bankT(it) }) }

    // ---- notifications ----
    // The member's configs that are on (the app reads a config's presence as on).
    fun configs(m: Member) = obj("result" to true, "configs" to m.notiConfigs.entries.filter { it.value }.mapIndexed { i, (k, _) ->
        obj("id" to i + 1, "code" to k, "value" to "Y")
    })
    r.get("notifications/configs", Auth.REQUIRED) { q -> configs(q.me()) }
    for (on in listOf(true, false)) {
        r.add(if (on) "POST" else "DELETE", "notifications/configs/{configType}", Auth.REQUIRED) { q ->
            val m = q.me(); val type = q.p("configType").uppercase()
            if (type !in m.notiConfigs) throw notFound("notification config $type", "NOTIFICATION_CONFIG_NOT_EXIST")
            m.notiConfigs[type] = on
            configs(m)
        }
    }
    fun notifications(q: Req, offset: Int): JsonObject {
        val (items, pageable) = st.page(q.me().notifications, "notifications", q.query, offset)
        return obj("notifications" to items, "pageable" to pageable)
    }
    r.get("notifications", Auth.REQUIRED) { q -> notifications(q, 0) }
    r.get("notifications/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "notifications")
        notifications(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    fun notification(q: Req): JsonObject =
        q.me().notifications.firstOrNull { it.l("id") == q.pLong("notificationId") } ?: throw notFound("notification ${q.p("notificationId")}", "NOTIFICATION_NOT_EXIST")
    r.put("notifications/{notificationId}/read") { q -> notification(q).addProperty("read", true); notifications(q, 0) }
    r.delete("notifications/{notificationId}") { q -> val n = notification(q); q.me().notifications.remove(n); notifications(q, 0) }

    // ---- domains ----
    r.get("domains/latest-status", Auth.REQUIRED) { q ->
        obj("domains" to q.me().domainUpdates.entries.mapIndexed { i, (d, v) -> obj("id" to i + 1, "domain" to d, "domainId" to v.first, "updatedAt" to v.second) })
    }
}
