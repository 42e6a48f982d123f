// Stand-in for the app's backend, for tests and local runs: the skin log (IxviNixService under
// /third-parties/fray/): the hospital F-Ray accounts of the data file's "fray" entry, which a member
// links with the verification code the hospital gave, the photos those accounts hold and the sales
// events recommended for a log's hospital; and the
// weather of the skin log's header (EtcService's /weathers), the data file's "weathers" record of
// the place nearest to the asked location.
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.time.OffsetDateTime

fun skinLogRoutes(r: Routes, st: StandInState) {
    val fray = st.data.o("fray")
    val accounts = fray.a("accounts").objs().associateBy { it.l("id") }
    val maxCodeTries = 5

    fun memberT(a: JsonObject, m: Member) = obj("id" to a.l("id"), "frayMemberKey" to a.s("frayMemberKey"), "memberId" to m.id,
        "hospitalName" to st.hospital(a.l("hospitalId")).s("name"), "hospitalId" to a.l("hospitalId"))
    fun imageT(a: JsonObject, i: JsonObject, width: Int? = null): JsonObject {
        val at = OffsetDateTime.parse(i.s("takeAt"))
        val path = i.s("image")!!.let { if (width == null) it else it.replace(".jpg", "-w$width.jpg") }
        return obj("id" to i.l("id"), "type" to i.s("type"), "image" to st.image(path)!!.s("image"), "takeDate" to at.toLocalDate().toString(),
            "takeAt" to i.s("takeAt"), "createdAt" to i.s("takeAt"), "updatedAt" to i.s("takeAt"), "memberFrayAccountId" to a.l("id"))
    }
    fun linked(m: Member) = m.frayAccountIds.mapNotNull { accounts[it] }

    r.get("third-parties/fray/accounts", Auth.REQUIRED) { q -> val m = q.me(); obj("frayMembers" to linked(m).map { memberT(it, m) }) }
    r.post("third-parties/fray/accounts") { q ->
        val m = q.me()
        if (m.frayCodeFailures >= maxCodeTries) throw ApiError(400, "FRAY_AUTH_MAX_ATTEMPT_COUNT_EXCEED", "too many wrong codes")
        val code = q.need("verificationCode")
        val a = accounts.values.firstOrNull { it.s("verificationCode") == code }
            ?: run { m.frayCodeFailures++; throw ApiError(400, "FRAY_AUTH_CODE_IS_NOT_MATCH", "no account has this code") }
        val owner = st.members.values.firstOrNull { a.l("id") in it.frayAccountIds }
        if (owner == m) throw ApiError(400, "FRAY_AUTH_CODE_ALREADY_VERIFIED", "this code is already linked")
        if (owner != null) throw ApiError(400, "FRAY_MEMBER_IS_DIFFERENT_FROM_SYSTEM_MEMBER", "another member linked this code")
        m.frayCodeFailures = 0
        m.frayAccountIds += a.l("id")
        obj("frayMember" to memberT(a, m), "coupons" to a.a("coupons"))
    }

    fun images(q: Req, query: Map<String, List<String>>, offset: Int): JsonObject {
        val m = q.me()
        val types = query["types"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }.toSet()
        val rows = linked(m).flatMap { a -> a.a("images").objs().map { a to it } }
            .filter { types.isEmpty() || it.second.s("type") in types }
            .sortedBy { it.second.s("takeAt") }
            .let { if (query["sort"]?.lastOrNull() == "OLDEST") it else it.reversed() }
        val (page, pageable) = st.page(rows, "fray-images", query, offset)
        val groups = page.map { (a, i) -> Triple(a.l("id"), a.l("hospitalId"), imageT(a, i).s("takeDate")) }.distinct()
        return obj("imageGroups" to groups.map { (id, h, d) -> obj("memberFrayAccountId" to id, "hospitalId" to h, "takeDate" to d) },
            "images" to page.map { (a, i) -> imageT(a, i) }, "memberFrayAccounts" to linked(m).map { memberT(it, m) }, "pageable" to pageable)
    }
    r.get("third-parties/fray/images", Auth.REQUIRED) { q -> images(q, q.query, 0) }
    r.get("third-parties/fray/images/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "fray-images")
        images(q, query, offset)
    }
    r.get("third-parties/fray/accounts/{accountId}/high-definition-images", Auth.REQUIRED) { q ->
        val m = q.me()
        val a = linked(m).firstOrNull { it.l("id") == q.pLong("accountId") } ?: throw notFound("skin log account ${q.p("accountId")}", "FRAY_ACCOUNT_NOT_EXIST")
        val ids = q.qLongs("ids").toSet()
        val width = q.qInt("width") ?: throw badRequest("width is required")
        obj("memberFrayAccount" to memberT(a, m), "memberFrayImages" to a.a("images").objs().filter { it.l("id") in ids }.map { imageT(a, it, width) })
    }

    fun hospitals(q: Req, query: Map<String, List<String>>, offset: Int): JsonObject {
        val (page, pageable) = st.page(fray.longs("hospitalIds"), "fray-hospitals", query, offset)
        return st.hospitalMap(page.map { st.hospital(it) }, q.member, pageable)
    }
    r.get("third-parties/fray/hospitals", Auth.OPTIONAL) { q -> hospitals(q, q.query, 0) }
    r.get("third-parties/fray/hospitals/next", Auth.OPTIONAL) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "fray-hospitals")
        hospitals(q, query, offset)
    }

    // The sales events of a skin log's hospital, recommended on the skin log's detail (EventService).
    r.get("recommends/my/skin-logs/sales-events-by-hospitals", Auth.REQUIRED) { q ->
        val hospitalId = q.qLongs("id").firstOrNull() ?: throw badRequest("id is required")
        st.eventMap(st.eventsOf(hospitalId).take(st.pageSize), q.member, null)
    }

    // ---- weather ----
    r.get("weathers", Auth.OPTIONAL) { q ->
        val lat = q.qDouble("latitude") ?: throw badRequest("latitude is required")
        val lon = q.qDouble("longitude") ?: throw badRequest("longitude is required")
        val places = st.data.a("places").objs().associateBy { it.s("name") }
        val w = st.data.a("weathers").objs().minByOrNull { val p = places.getValue(it.s("place")); st.distanceKm(lat, lon, p.get("latitude").asDouble, p.get("longitude").asDouble) }
            ?: throw notFound("weather")
        fun air(v: Double, limits: List<Double>) = listOf("GOOD", "MODERATE", "BAD", "VERY_BAD")[limits.indexOfFirst { v <= it }.takeIf { it >= 0 } ?: 3]
        val uv = w.get("uvIndex").asDouble
        val humidity = w.i("humidity")
        obj("weather" to obj(
            "weatherStatus" to st.textT(w.o("status")),
            "uvIndexStatus" to listOf("LOW", "MODERATE", "HIGH", "VERY_HIGH", "EXTREAME")[listOf(2.0, 5.0, 7.0, 10.0).indexOfFirst { uv <= it }.takeIf { it >= 0 } ?: 4],
            "coarseParticulateMatterStatus" to air(w.get("pm10").asDouble, listOf(30.0, 80.0, 150.0)),
            "fineParticulateMatterStatus" to air(w.get("pm2_5").asDouble, listOf(15.0, 35.0, 75.0)),
            "temperature" to w.get("temperature"), "uvIndex" to uv, "windSpeed" to w.get("windSpeed"), "windDegree" to w.i("windDegree"),
            "pm10" to w.get("pm10"), "pm2_5" to w.get("pm2_5"), "humidity" to humidity,
            "humidityStatus" to listOf("VERY_DRY", "DRY", "MODERATE", "HUMID", "VERY_HUMID")[listOf(20, 40, 60, 80).indexOfFirst { humidity <= it }.takeIf { it >= 0 } ?: 4],
            "latitude" to lat, "longitude" to lon, "briefIntroductions" to w.a("briefIntroductions"),
            "updatedAt" to st.nowText(),
        ), "weatherConfig" to obj("cacheInSeconds" to 600))
    }
}
