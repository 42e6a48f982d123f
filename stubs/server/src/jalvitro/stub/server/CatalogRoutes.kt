// Stand-in for the app's backend, for tests and local runs: the catalogue read by home, explore and
// search screens — hospitals (HospitalService, served under /hospitals/), sales events
// (EventService, under /), home recommendations (HomeService, under /), explore (ExploreService,
// under /), themes (ThemeService) and map places. Every list is computed from the sample data and
// the request's filters, sorted and paged (pageable.next replays the filters on ".../next").
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

fun catalogRoutes(r: Routes, st: StandInState) {

    fun lat(q: Req) = q.qDouble("latitude")
    fun lon(q: Req) = q.qDouble("longitude")

    // ---- sales event search ----
    fun eventMatches(e: JsonObject, q: Req): Boolean {
        val h = st.hospital(e.l("hospitalId"))
        q.q("query")?.let { text ->
            val hay = listOf(e.s("name"), e.s("summary"), h.s("name")).joinToString(" ") + " " +
                (st.treatments[e.l("representativeTreatmentId")]?.s("value") ?: "")
            if (!hay.contains(text, ignoreCase = true)) return false
        }
        // Several places (the region filter's "GANGNAM,SINSA") match a hospital in any of them.
        q.qList("place").takeIf { it.isNotEmpty() }?.let { places -> if (places.none { it.equals(h.s("place"), true) }) return false }
        if (q.q("reservation") == "MOBILE" && !h.o("reservationConfig").b("mobileReservation")) return false
        if (q.qBool("order") == true && !e.b("order")) return false
        if (q.qBool("consultation") == true && !e.b("consultation")) return false
        val metaIds = q.qLongs("meta-id")
        if (metaIds.isNotEmpty()) {
            val ids = setOf(e.l("representativeTreatmentId")) + e.longs("representativeSolutionTagIds") + e.longs("representativeTroubleCategoryIds")
            // The hospital filter sheet's codes: properties of the event's hospital (its parking, powder room...).
            val hospitalCodes = h.a("additionProperties").objs().flatMap { it.longs("properties") }
            if (metaIds.none { it in ids || it in hospitalCodes }) return false
        }
        return true
    }

    fun sortEvents(list: List<JsonObject>, sort: String?, q: Req): List<JsonObject> = when (sort) {
        "LATEST" -> list.sortedByDescending { it.s("createdAt") }
        "OLDEST" -> list.sortedBy { it.s("createdAt") }
        "POPULAR", "MUCH_ORDERS", "ORDERS_PRICE" -> list.sortedByDescending { it.i("salesCount") }
        "LOW_PRICE" -> list.sortedBy { st.price(it) }
        "HIGH_PRICE" -> list.sortedByDescending { st.price(it) }
        "TREATMENT_REVIEW_COUNT" -> list.sortedByDescending { st.reviewsOfEvent(it.l("id")).size }
        "HIGH_SATISFACTION" -> list.sortedByDescending { st.starAverage(st.reviewsOfEvent(it.l("id"))) }
        "LOW_SATISFACTION" -> list.sortedBy { st.starAverage(st.reviewsOfEvent(it.l("id"))) }
        "SCRAP_COUNT", "INTEREST" -> list.sortedByDescending { st.scrapCount("SALES_EVENT", it.l("id")) }
        "DISTANCE" -> {
            val la = lat(q) ?: throw badRequest("latitude is required for DISTANCE"); val lo = lon(q) ?: throw badRequest("longitude is required for DISTANCE")
            list.sortedBy { st.hospitalDistanceKm(st.hospital(it.l("hospitalId")), la, lo) }
        }
        else -> list.sortedWith(compareByDescending<JsonObject> { st.hospital(it.l("hospitalId")).b("premium") }.thenByDescending { it.i("salesCount") })
    }

    fun searchEvents(q: Req, offset: Int): JsonObject {
        val all = sortEvents(st.events.values.filter { eventMatches(it, q) }, q.q("sort"), q)
        val (items, pageable) = st.page(all, "sales-events", q.query, offset)
        return st.eventMap(items, q.member, pageable)
    }
    r.get("sales-events/search") { q -> keepRecentKeyword(st, q.member, q.q("query")); searchEvents(q, 0) }
    r.get("sales-events/search/next") { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "sales-events")
        searchEvents(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset)
    }
    r.get("sales-events/searchable") { q ->
        val es = st.events.values.filter { eventMatches(it, q) }
        val hs = es.map { st.hospital(it.l("hospitalId")) }.distinct()
        val troubleIds = es.flatMap { it.longs("representativeTroubleCategoryIds") }.distinct()
        // One group a property name (the hospitals' facilities...), with the properties any of the hospitals has.
        val groups = hs.flatMap { h -> h.a("additionProperties").objs() }.groupBy { it.l("name") }
        obj("hospitalAdditionProperties" to groups.map { (name, ps) ->
                obj("id" to name, "name" to st.code(name), "properties" to ps.flatMap { it.longs("properties") }.distinct().sorted().map { st.code(it) }) },
            "troubles" to troubleIds.mapNotNull { st.troubles[it] }.map { obj("id" to it.l("id"), "code" to "TROUBLE_${it.l("id")}", "value" to it.s("value")) },
            "troubleBodyParts" to troubleIds.mapNotNull { st.troubles[it] }.map { it.l("bodyPart") }.distinct().map { st.code(it) })
    }
    r.get("sales-events/recent-views") { q ->
        val m = q.member
        st.eventMap(m?.recentViews?.mapNotNull { st.events[it] } ?: emptyList(), m, null)
    }
    r.get("sales-events/{eventId}") { q ->
        val e = st.event(q.pLong("eventId"))
        q.member?.let { m -> m.recentViews.remove(e.l("id")); m.recentViews.add(0, e.l("id")); while (m.recentViews.size > 20) m.recentViews.removeAt(20) }
        obj("salesEvent" to st.eventT(e), "salesProducts" to st.productTs(e), "hospital" to st.hospitalT(st.hospital(e.l("hospitalId"))))
    }

    // ---- home and explore recommendations (all PayloadEventMap) ----
    fun events(list: List<JsonObject>, q: Req, limit: Int = st.pageSize) = st.eventMap(list.take(limit), q.member, null)
    fun byHospital(q: Req) = st.eventsOf(q.qLongs("id").firstOrNull() ?: throw badRequest("id is required"))
    fun byTreatment(q: Req): List<JsonObject> { val ids = q.qLongs("id"); return st.events.values.filter { it.l("representativeTreatmentId") in ids } }
    fun byTheme(q: Req): List<JsonObject> {
        val ids = q.qLongs("id").map { st.themes[it] ?: throw notFound("theme $it", "THEME_NOT_EXIST") }.flatMap { it.longs("treatmentIds") }
        return st.events.values.filter { it.l("representativeTreatmentId") in ids }
    }
    val all = { st.events.values.toList() }
    val homeLists: Map<String, (Req) -> List<JsonObject>> = mapOf(
        "recommends/home/sales-events-by-hospital-coupons" to { _ -> all().filter { e -> e.a("products").objs().any { it.s("discountType") == "COUPON" } } },
        "recommends/home/sales-events-by-hospital-focus" to { q -> q.qLongs("id").flatMap { st.eventsOf(it) } },
        "recommends/home/sales-events-by-latest" to { q -> sortEvents(all(), "LATEST", q) },
        "recommends/home/sales-events-by-low-prices" to { q -> sortEvents(all(), "LOW_PRICE", q) },
        "recommends/home/sales-events-by-consultation-sales-events" to { q -> q.qLongs("id").mapNotNull { st.events[it] }.filter { it.b("consultation") } },
        "recommends/home/sales-events-by-consultation-treatments" to { q -> byTreatment(q).filter { it.b("consultation") } },
        "recommends/home/sales-events-by-much-orders" to { q -> sortEvents(all(), "MUCH_ORDERS", q).let { if (q.qBool("expand") == true) it else it.take(3) } },
        "recommends/home/sales-events-by-hospitals" to { q -> byHospital(q) },
        "recommends/home/sales-events-by-locations" to { q -> sortEvents(all(), "DISTANCE", q) },
        "recommends/home/sales-events-by-themes" to { q -> byTheme(q) },
        "recommends/home/sales-events-by-exclusive" to { _ -> all().filter { e -> e.strings("categories").contains("EXCLUSIVE") } },
        "recommends/home/sales-events-by-popularity" to { q -> sortEvents(all(), "POPULAR", q) },
        "recommends/home/sales-events-by-recent-views" to { q -> q.member?.recentViews?.mapNotNull { st.events[it] } ?: emptyList() },
        "recommends/home/sales-events-by-treatment-counseling" to { q -> byTreatment(q) },
        "recommends/home/treatment-focuses/sales-events" to { q -> byTreatment(q) },
        "recommends/home/treatment-focuses/sales-events-by-tvs" to { q ->
            val tags = q.qLongs("id").mapNotNull { st.tvs[it] }.flatMap { it.strings("displayTags") }
            all().filter { e -> st.treatments[e.l("representativeTreatmentId")]?.s("value") in tags } },
        "recommends/explorer/rankings/sales-events-by-treatments" to { q -> sortEvents(byTreatment(q), "POPULAR", q) },
        "recommends/explorer/sales-events-by-themes" to { q -> byTheme(q) },
        "recommends/explorer/themes/sales-events-by-treatments" to { q -> byTreatment(q) },
        "recommends/explorer/sales-events-by-hospitals" to { q -> byHospital(q) },
        "recommends/my/skin-logs/sales-events-by-hospitals" to { q -> byHospital(q) },
    )
    for ((path, list) in homeLists) r.get(path) { q -> events(list(q), q) }

    r.get("recommends/home/themes") { q ->
        val ids = q.qLongs("id")
        val ts = if (ids.isEmpty()) st.themes.values.toList() else ids.mapNotNull { st.themes[it] }
        obj("themes" to ts.map { st.themeT(it) }, "pageable" to obj("totalCount" to ts.size, "next" to ""))
    }
    r.get("recommends/home/hospitals-by-places") { q ->
        val places = q.member?.let { m -> m.scrapSet("HOSPITAL").keys.mapNotNull { st.hospitals[it]?.s("place") }.toSet() } ?: emptySet()
        val hs = st.hospitals.values.sortedWith(compareByDescending<JsonObject> { it.s("place") in places }.thenByDescending { it.b("premium") })
        st.hospitalMap(hs, q.member, null)
    }
    // The focus of each asked treatment that has one, with its properties and the videos it names (HomeService.treatmentFocusTv);
    // a focus's id is its treatment's, which its events are then asked by (treatment-focuses/sales-events).
    r.get("recommends/home/treatment-focuses/tvs") { q ->
        val focuses = q.qLongs("id").filter { it in st.treatments }.mapNotNull { id -> st.data.a("treatmentFocuses").objs().firstOrNull { it.l("treatmentId") == id } }
        obj("treatmentFocuses" to focuses.map { f -> val t = st.treatments.getValue(f.l("treatmentId"))
                obj("id" to t.l("id"), "title" to f.s("title"), "point" to f.l("point"), "treatment" to obj("id" to t.l("id"), "value" to t.s("value"), "description" to t.s("description")),
                    "treatmentProperties" to f.a("properties"), "tvIds" to f.longs("tvIds").filter { it in st.tvs }) },
            "tvs" to focuses.flatMap { it.longs("tvIds") }.distinct().mapNotNull { st.tvs[it] }.map { st.tvT(it) })
    }
    // The counselling card and its questions and answers (HomeService.treatmentCounselling); the card's id is the treatment
    // whose events the card lists (sales-events-by-treatment-counseling).
    r.get("recommends/home/treatment-counseling") { _ ->
        val c = st.data.o("treatmentCounseling")
        fun cardT(o: JsonObject) = obj("id" to o.l("id"), "title" to o.s("title"), "body" to o.s("body"), "color" to o.s("color"),
            "images" to o.a("images").map { st.image(it.asString) }, "urls" to o.a("urls"))
        obj("treatmentCounseling" to cardT(c), "qas" to c.a("qas").objs().map { cardT(it) })
    }
    // The first asked trouble that has events: its solution tags, one recommended event per tag, and
    // the reviews written for those troubles (HomeService.recommendsTroubles).
    r.get("recommends/home/troubles/sales-events-with-treatment-reviews") { q ->
        val trouble = q.qLongs("id").mapNotNull { st.troubles[it] }
            .firstOrNull { t -> st.events.values.any { t.l("id") in it.longs("representativeTroubleCategoryIds") } }
            ?: throw notFound("trouble ${q.q("id")}", "TROUBLE_NOT_EXIST")
        val tags = trouble.longs("solutionTagIds").mapNotNull { st.solutionTags[it] }
        val picks = tags.mapNotNull { tag -> sortEvents(st.events.values.filter { tag.l("id") in it.longs("representativeSolutionTagIds") }, "POPULAR", q)
            .firstOrNull()?.let { tag.l("id") to it } }
        val es = picks.map { it.second }.distinct()
        val reviews = st.reviews.values.filter { trouble.l("id") in it.longs("troubleIds") }.take(st.pageSize)
        st.eventMap(es, q.member, null).apply {
            remove("salesEvents"); remove("salesProducts"); remove("pageable")
            add("trouble", obj("id" to trouble.l("id"), "value" to trouble.s("value"), "description" to (trouble.s("description") ?: "")))
            add("solutionTags", arr(tags.map { obj("id" to it.l("id"), "value" to it.s("value"), "description" to it.s("description"), "image" to st.image(it.s("image"))) }))
            add("recommends", arr(picks.map { (tagId, e) -> obj("solutionTagId" to tagId, "salesEvent" to st.eventT(e), "salesProducts" to st.productTs(e)) }))
            add("treatmentReviews", arr(reviews.map { r -> obj("id" to r.l("id"), "type" to r.s("type"), "starPoint" to r.get("starPoint").asString,
                "translate" to (st.translationOf(r, q.member) != null), "contents" to (st.translationOf(r, q.member)?.s("contents") ?: r.s("contents")), "contentsLanguage" to "ko", "memberId" to r.o("author").l("id"), "hospitalId" to r.l("hospitalId"),
                "salesEventId" to r.l("salesEventId"), "salesProductId" to (r.longs("salesProductIds").firstOrNull() ?: 0L),
                "createdAt" to r.s("createdAt"), "updatedAt" to r.s("createdAt")) }))
        }
    }
    r.get("recommends/home/best-treatment-reviews-by-troubles") { q ->
        val ids = q.qLongs("id")
        val rs = st.reviews.values.filter { r -> ids.isEmpty() || r.longs("troubleIds").any { it in ids } }
            .sortedWith(compareByDescending<JsonObject> { it.get("starPoint").asDouble }.thenByDescending { st.reviewStatT(it).i("likeCount") })
        st.reviewMap(rs.take(st.pageSize), q.member, null)
    }
    // ---- banners (BannerService, under /banners/): by location, or by codes (one comma-separated segment) ----
    fun bannerT(b: JsonObject) = obj("id" to b.l("id"), "code" to b.s("code"), "name" to b.s("name"), "content" to b.s("content"),
        "subContent" to b.s("subContent"), "contentColorCode" to b.s("contentColorCode"), "image" to st.image(b.s("image")),
        "type" to b.s("type"), "location" to b.s("location"), "device" to "ANDROID", "position" to b.s("position"),
        "linkUrl" to obj("id" to b.l("id"), "type" to b.s("linkType"), "name" to b.s("name"), "url" to b.s("link")), "linkType" to b.s("linkType"))
    val banners = st.data.a("banners").objs()
    r.get("banners/locations/{location}") { q -> obj("banners" to banners.filter { it.s("location") == q.p("location").uppercase() }.map { bannerT(it) }) }
    r.get("banners/codes/{codes}") { q ->
        val codes = q.p("codes").removeSurrounding("[", "]").split(',').map { it.trim() }
        obj("banners" to banners.filter { it.s("code") in codes }.map { bannerT(it) })
    }
    // ---- keyword rankings (SearchService): treatment keywords ranked by the sales of their events ----
    r.get("searches/keyword-rankings") { _ ->
        val ranked = st.treatments.values.map { t -> t to st.events.values.filter { it.l("representativeTreatmentId") == t.l("id") }.sumOf { it.i("salesCount") } }
            .filter { it.second > 0 }.sortedByDescending { it.second }.take(10)
        obj("keywords" to ranked.mapIndexed { i, (t, _) -> obj("id" to t.l("id"), "value" to t.s("value")?.removePrefix("#"),
            "description" to t.s("description"), "ranking" to i + 1, "variation" to 0, "properties" to emptyList<Any>()) })
    }
    r.get("browsers/{location}/templates") { q ->
        val list = st.data.o("homeTemplates").a(q.p("location").uppercase()).objs()
        obj("templates" to list.map { t ->
            obj("id" to t.l("id"), "type" to t.s("type"), "title" to t.s("title"), "subtitle" to t.s("subtitle"), "campaign" to t.s("campaign"),
                "parameter" to obj("id" to t.a("ids")), "expandable" to false)
        })
    }

    // ---- explore ----
    r.get("explorers/rankings/searchable") {
        obj("categories" to st.troubles.values.map { t ->
            obj("trouble" to obj("id" to t.l("id"), "value" to t.s("value"), "description" to t.s("value")),
                "solutionTags" to t.longs("solutionTagIds").mapNotNull { st.solutionTags[it] }.map { st.textT(it) })
        })
    }
    fun ranking(q: Req, offset: Int): JsonObject {
        val tags = q.qLongs("solution-tag").toSet()
        val ts = st.treatments.values.filter { t ->
            // The explore tab's category chips send the trouble's id, its tag chips the solution tag's.
            tags.isEmpty() || st.events.values.any { e -> e.l("representativeTreatmentId") == t.l("id") &&
                (e.longs("representativeSolutionTagIds") + e.longs("representativeTroubleCategoryIds")).any { it in tags } }
        }.sortedByDescending { t -> st.events.values.filter { it.l("representativeTreatmentId") == t.l("id") }.sumOf { it.i("salesCount") } }
        val (items, pageable) = st.page(ts, "rankings", q.query, offset)
        return obj("treatments" to items.map { st.textT(it) }, "pageable" to pageable)
    }
    r.get("explorers/rankings/treatments/search") { q -> ranking(q, 0) }
    r.get("explorers/rankings/treatments/search/next") { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "rankings"); ranking(Req(q.method, q.path, query, null, null), offset)
    }
    r.get("explorers/radius/searchable") {
        val e = st.data.o("explorer")
        obj("defaultDistance" to e.i("defaultDistance"), "distances" to e.a("radiusDistances"), "distanceUnit" to e.s("distanceUnit"))
    }

    /** Hospitals filtered by query (those with an event the event search finds for it) and/or by distance from latitude/longitude. */
    fun hospitalSearch(q: Req, offset: Int, kind: String): JsonObject {
        val la = lat(q); val lo = lon(q)
        var hs = st.hospitals.values.toList()
        q.q("query")?.let { hs = hs.filter { h -> st.events.values.any { e -> e.l("hospitalId") == h.l("id") && eventMatches(e, q) } } }
        if (la != null && lo != null) {
            val d = q.qInt("distance")
            if (d != null) {
                val km = if (q.q("distance-unit")?.uppercase() == "M") d / 1000.0 else d.toDouble()
                hs = hs.filter { st.hospitalDistanceKm(it, la, lo) <= km }
            }
        }
        hs = when (q.q("sort")) {
            "LATEST" -> hs.sortedByDescending { it.l("id") }
            "POPULAR", "SCRAP_COUNT" -> hs.sortedByDescending { st.scrapCount("HOSPITAL", it.l("id")) }
            "HIGH_SATISFACTION" -> hs.sortedByDescending { st.starAverage(st.reviewsOfHospital(it.l("id"))) }
            "TREATMENT_REVIEW_COUNT" -> hs.sortedByDescending { st.reviewsOfHospital(it.l("id")).size }
            else -> if (la != null && lo != null) hs.sortedBy { st.hospitalDistanceKm(it, la, lo) } else hs.sortedByDescending { it.b("premium") }
        }
        val (items, pageable) = st.page(hs, kind, q.query, offset)
        return st.hospitalMap(items, q.member, pageable)
    }
    fun replay(q: Req, kind: String): JsonObject {
        val (query, offset) = st.decodeNext(q.q("next"), kind)
        return hospitalSearch(Req(q.method, q.path, query, null, q.authorization).also { it.member = q.member }, offset, kind)
    }
    r.get("explorers/radius/hospitals/search") { q -> hospitalSearch(q, 0, "radius") }
    r.get("explorers/radius/hospitals/search/next") { q -> replay(q, "radius") }

    // ---- hospitals (base path of HospitalService assumed /hospitals/) ----
    r.get("hospitals/search") { q -> q.q("query") ?: throw badRequest("query is required"); hospitalSearch(q, 0, "hospitals") }
    r.get("hospitals/search/location") { q ->
        if (lat(q) == null || lon(q) == null || q.qInt("distance") == null) throw badRequest("latitude, longitude and distance are required")
        hospitalSearch(q, 0, "hospitals")
    }
    r.get("hospitals/search/next") { q -> replay(q, "hospitals") }
    r.get("hospitals/{hospitalId}/views") { q ->
        val h = st.hospital(q.pLong("hospitalId"))
        val id = h.l("id")
        val lunch = h.a("lunchTime").map { if (it.isJsonNull) null else it.asString }
        obj("places" to st.placeTs(listOf(h)), "hospital" to st.hospitalT(h), "hospitalStat" to st.hospitalStatT(h),
            "hospitalScrap" to st.scrapT(q.member, "HOSPITAL", "hospitalId", id), "hospitalBadges" to listOf(st.hospitalBadgeT(h)),
            "hospitalImages" to h.strings("images").map { st.image(it) }, "premium" to h.b("premium"),
            "hospitalOperationTime" to obj("id" to id, "hospitalId" to id, "additionalExplanation" to (h.s("additionalExplanation") ?: ""),
                "operationTimes" to h.a("operationTimes").mapIndexed { i, row ->
                    val a = row.asJsonArray
                    val open = if (a[1].isJsonNull) null else a[1].asString
                    obj("id" to id * 10 + i, "dayOfWeek" to a[0].asString,
                        "businessTime" to obj("startTime" to open, "endTime" to if (a[2].isJsonNull) null else a[2].asString),
                        "lunchTime" to obj("startTime" to lunch.getOrNull(0), "endTime" to lunch.getOrNull(1)), "dayOff" to (open == null))
                }),
            "hospitalDoctors" to h.a("doctors").objs().map { d ->
                obj("id" to d.l("id"), "hospitalId" to id, "name" to d.s("name"), "profileImage" to st.image(d.s("image")),
                    "subjects" to d.longs("subjects").map { st.code(it) }, "representative" to d.b("representative"), "descriptions" to d.a("descriptions"))
            },
            "hospitalAdditionProperties" to h.a("additionProperties").objs().mapIndexed { i, p ->
                obj("id" to id * 10 + i, "name" to st.code(p.l("name")), "properties" to p.longs("properties").map { st.code(it) })
            },
            "cpmStatus" to (h.s("cpmStatus") ?: "NONE"))
    }
    r.get("hospitals/{hospitalId}/reservation-configs") { q ->
        obj("reservationHospitalConfig" to st.reservationConfigT(st.hospital(q.pLong("hospitalId"))))
    }
    r.get("hospitals/{hospitalId}/images") { q ->
        val h = st.hospital(q.pLong("hospitalId"))
        obj("hospitalLogoImage" to st.image(h.s("logo")), "hospitalThumbnailImage" to st.image(h.s("thumbnail")),
            "hospitalPremiumThumbnailImage" to st.image(h.s("premiumThumbnail")), "hospitalImages" to h.strings("images").map { st.image(it) })
    }
    r.get("hospitals/{hospitalId}/daily-schedules") { q ->
        val h = st.hospital(q.pLong("hospitalId"))
        val today = st.now().toLocalDate()
        val days = (0L until 30L).map { today.plusDays(it) }
        val (open, closed) = days.partition { d -> slots(st, h, d).isNotEmpty() && (d != today || h.o("reservationConfig").b("todayReservation")) }
        // Days as the start of the day in the hospital's zone (ISO offset date-times, as the app's calendar parses them).
        fun day(d: LocalDate) = OffsetDateTime.of(d, LocalTime.MIDNIGHT, ZoneOffset.ofHours(9)).toString()
        obj("openedSchedules" to open.map { day(it) }, "closedSchedules" to closed.map { day(it) })
    }
    r.get("hospitals/{hospitalId}/time-schedules") { q ->
        val h = st.hospital(q.pLong("hospitalId"))
        val at = q.q("at") ?: throw badRequest("at is required")
        val day = try { LocalDate.parse(at.take(10)) } catch (e: Exception) { throw badRequest("at must start with yyyy-MM-dd") }
        val taken = st.reservations.values.filter { it.hospitalId == h.l("id") && !it.status.startsWith("CANCEL") }.map { it.at }.toSet()
        val now = st.now()
        val (open, closed) = slots(st, h, day).partition { it.first.toString() !in taken && it.first.isAfter(now) }
        fun t(p: Pair<OffsetDateTime, OffsetDateTime>) = obj("startAt" to p.first.toString(), "endAt" to p.second.toString())
        obj("openedSchedules" to open.map { t(it) }, "closedSchedules" to closed.map { t(it) })
    }
    r.get("hospitals/{hospitalIds}") { q ->
        val ids = q.p("hospitalIds").split(',').map { it.trim().toLongOrNull() ?: throw badRequest("hospitalIds must be numbers") }
        st.hospitalMap(ids.map { st.hospital(it) }, q.member, null)
    }

    // ---- themes and maps ----
    fun themes(q: Req, offset: Int): JsonObject {
        val type = q.q("type")
        val ts = st.themes.values.filter { type == null || it.s("type").equals(type, true) }
        val (items, pageable) = st.page(ts, "themes", q.query, offset)
        return obj("themes" to items.map { st.themeT(it) }, "pageable" to pageable)
    }
    r.get("themes") { q -> themes(q, 0) }
    r.get("themes/next") { q -> val (query, offset) = st.decodeNext(q.q("next"), "themes"); themes(Req(q.method, q.path, query, null, null), offset) }
    r.get("themes/{themeId}") { q ->
        val t = st.themes[q.pLong("themeId")] ?: throw notFound("theme ${q.p("themeId")}", "THEME_NOT_EXIST")
        obj("theme" to st.themeT(t), "themeTreatments" to t.longs("treatmentIds").mapNotNull { st.treatments[it] }.map { tr ->
            obj("id" to tr.l("id"), "title" to tr.s("value"),
                "treatment" to obj("id" to tr.l("id"), "title" to tr.s("value"), "image" to st.image(tr.s("image")), "value" to tr.s("value"), "contents" to tr.s("description")),
                "tvs" to st.tvs.values.filter { it.strings("displayTags").contains(tr.s("value")) }.map { st.tvT(it) })
        })
    }
    r.get("maps/places") { obj("places" to st.data.a("places")) }
}

/** Bookable 30-minute slots of [h] on [day]: business hours minus lunch; none on a day off. */
fun slots(st: StandInState, h: JsonObject, day: LocalDate): List<Pair<OffsetDateTime, OffsetDateTime>> {
    val row = h.a("operationTimes").map { it.asJsonArray }.firstOrNull { DayOfWeek.valueOf(it[0].asString) == day.dayOfWeek } ?: return emptyList()
    if (row[1].isJsonNull || row[2].isJsonNull) return emptyList()
    val lunch = h.a("lunchTime").map { if (it.isJsonNull) null else LocalTime.parse(it.asString) }
    val out = ArrayList<Pair<OffsetDateTime, OffsetDateTime>>()
    var t = LocalTime.parse(row[1].asString)
    val end = LocalTime.parse(row[2].asString)
    val zone = ZoneOffset.ofHours(9)
    while (t.plusMinutes(30) <= end) {
        val inLunch = lunch.size == 2 && lunch[0] != null && lunch[1] != null && t >= lunch[0] && t < lunch[1]
        if (!inLunch) out += OffsetDateTime.of(day, t, zone) to OffsetDateTime.of(day, t.plusMinutes(30), zone)
        t = t.plusMinutes(30)
    }
    return out
}
