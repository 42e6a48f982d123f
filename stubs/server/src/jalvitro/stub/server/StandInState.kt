// Stand-in for the app's backend, for tests and local runs: the in-memory state (members, tokens,
// scraps, likes, reviews, reservations, tickets, refund accounts, settings) over the sample data of
// backend-stand-in.json, and the builders of the response templates (HospitalTemplate,
// SalesEventTemplate, TreatmentReviewTemplate, ... and the Payload*Map lists around them).
package jalvitro.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Ticket(val id: Long, val code: String, val salesEventId: Long, val hospitalId: Long, val salesProductIds: List<Long>, val name: String, val createdAt: String) {
    var status = "UNUSED"
    var usedAt: String? = null
}

class Reservation(val id: Long, val memberId: Long, val hospitalId: Long, val code: String) {
    var status = "WAIT_CONFIRM"
    var cancelReason: String? = null
    var memo = ""
    var interestedTreatment: String? = null
    var recentTreatment: String? = null
    var ticketIds: List<Long> = emptyList()
    var at = ""
    var updatedAt = ""
}

class Writable(val id: Long, val reservationId: Long, val salesEventId: Long, val createdAt: String, val expireAt: String) {
    var useAt: String? = null
}

class RefundAccountRow(val id: Long, var bankId: Long, var holder: String, var account: String)

class Member(val id: Long, val provider: String, val loginId: String) {
    var salt = ""
    var passwordHash = ""
    var name = ""
    var email = ""
    var birthdate: String? = null
    var sex = "NONE"
    var cellPhone = ""
    var profileId = ""
    var homeCountryCode: String? = null
    var countryCode: String? = null
    var countryCallingCode: String? = null
    var pushToken: String? = null
    var recommendCodeUsed: String? = null
    val inviteCode: String = "INV" + id.toString().padStart(5, '0')
    val scraps = HashMap<String, LinkedHashMap<Long, Long>>()   // domain -> (target id -> scrap id), oldest first
    val likes = HashMap<String, LinkedHashMap<Long, Long>>()    // domain -> (target id -> like id)
    val recentViews = ArrayList<Long>()                           // sales event ids, newest first
    val notiConfigs = LinkedHashMap<String, Boolean>()
    val notifications = ArrayList<JsonObject>()                   // NotificationTemplate objects, newest first
    val termsAgreements = LinkedHashMap<String, JsonObject>()     // type -> TermsAgreementTemplate
    val termsIds = ArrayList<Long>()
    val tickets = ArrayList<Ticket>()
    val refundAccounts = ArrayList<RefundAccountRow>()
    val writables = ArrayList<Writable>()
    val domainUpdates = LinkedHashMap<String, Pair<Long, String>>() // domain -> (domain id, updatedAt)

    val interests = HashMap<String, List<String>>()               // "places"/"skins"/"troubles" -> chosen codes

    var skin = "NONE"                                             // MemberSkinType of the summary
    val points = ArrayList<JsonObject>()                          // PointTemplate objects, newest first
    val coupons = ArrayList<JsonObject>()                         // CouponTemplate objects (+ their code), newest first
    val cashes = ArrayList<JsonObject>()                          // SelsaDexTemplate objects, newest first
    val questions = ArrayList<JsonObject>()                       // QuestionTemplate objects the member wrote
    val tvReplies = ArrayList<JsonObject>()                       // TvReplyTemplate objects the member wrote
    val promotionReplies = ArrayList<JsonObject>()                // PromotionReplyTemplate objects the member wrote
    val blocked = LinkedHashMap<Long, String>()                   // blocked member id -> when
    /** The language the member chose last (members/summary/languages, from its Accept-Language), or null. */
    var language: String? = null
    /** The consultations the member asked for (SalesEventConsultationTemplate objects), newest first (MyPageRoutes). */
    val consultations = ArrayList<JsonObject>()
    /** The SNS accounts the member linked on my info (MemberAccountTemplate objects, POST auth/sns-accounts). */
    val snsAccounts = ArrayList<JsonObject>()

    /** The face analyses this member saved (AnalysisRoutes), oldest first. */
    val savedAnalyses = ArrayList<Long>()
    /** The skin-log (Fray) accounts this member linked with their verification codes (SkinLogRoutes), and failed tries. */
    val frayAccountIds = ArrayList<Long>()
    var frayCodeFailures = 0
    /** Whether the member passed identity certification (the summary's identification), and the cash refunds they asked for (BookingRoutes), newest first. */
    var identified = false
    val refunds = ArrayList<JsonObject>()
    /** The keywords this member searched (recent-keyword id -> keyword), oldest first (BrowsingRoutes). */
    val recentKeywords = LinkedHashMap<Long, String>()

    fun scrapSet(domain: String) = scraps.getOrPut(domain) { LinkedHashMap() }
    fun likeSet(domain: String) = likes.getOrPut(domain) { LinkedHashMap() }
}

class StandInState(val data: JsonObject, var tokenTtlSeconds: Long) {
    private val random = SecureRandom()
    private var seq = 100_000L
    fun nextId() = ++seq

    val pageSize = data.i("pageSize").takeIf { it > 0 } ?: 10
    private val imageBase = data.s("imageBase") ?: ""
    val codes: Map<Long, JsonObject> = data.a("codes").objs().associateBy { it.l("id") }
    val hospitals: Map<Long, JsonObject> = data.a("hospitals").objs().associateBy { it.l("id") }
    val events: Map<Long, JsonObject> = data.a("salesEvents").objs().associateBy { it.l("id") }
    val tvs: Map<Long, JsonObject> = data.a("tvs").objs().associateBy { it.l("id") }
    val themes: Map<Long, JsonObject> = data.a("themes").objs().associateBy { it.l("id") }
    val treatments: Map<Long, JsonObject> = data.a("treatments").objs().associateBy { it.l("id") }
    val solutionTags: Map<Long, JsonObject> = data.a("solutionTags").objs().associateBy { it.l("id") }
    val troubles: Map<Long, JsonObject> = data.a("troubleCategories").objs().associateBy { it.l("id") }
    val banks: List<JsonObject> = data.a("banks").objs()
    /** Seed reviews plus the ones members write; newest written last. */
    val reviews = LinkedHashMap<Long, JsonObject>().apply { data.a("reviews").objs().forEach { put(it.l("id"), it.deepCopy()) } }

    val members = LinkedHashMap<Long, Member>()
    private val accessTokens = HashMap<String, Pair<Long, Long>>()  // token -> (member id, expires at millis)
    private val refreshTokens = HashMap<String, Long>()
    val reservations = LinkedHashMap<Long, Reservation>()

    // ---- time ----
    private val zone = ZoneOffset.ofHours(9)
    fun now(): OffsetDateTime = OffsetDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS)
    fun nowText(): String = now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    fun parseTime(text: String?, name: String): OffsetDateTime {
        if (text.isNullOrBlank()) throw badRequest("$name is required")
        return try { OffsetDateTime.parse(text) } catch (e: Exception) {
            try { java.time.LocalDateTime.parse(text).atOffset(zone) } catch (e2: Exception) { throw badRequest("$name is not an ISO date-time") }
        }
    }

    // ---- members and tokens ----
    fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).toByteArray()).joinToString("") { "%02x".format(it) }

    private fun randomToken(prefix: String): String {
        val b = ByteArray(24); random.nextBytes(b)
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b)
    }

    fun findByLogin(provider: String, loginId: String): Member? =
        members.values.firstOrNull { it.loginId.equals(loginId, ignoreCase = true) && sameProviderFamily(it.provider, provider) }

    private fun sameProviderFamily(a: String, b: String) = a == b || (isPasswordProvider(a) && isPasswordProvider(b))
    fun isPasswordProvider(p: String) = p == "SYSTEM" || p == "EMPTY" || p == "EMAIL"

    /** TokenTemplate for a fresh login of [m]. */
    fun issueTokens(m: Member): JsonObject {
        val access = randomToken("at-")
        val refresh = randomToken("rt-")
        accessTokens[access] = m.id to (System.currentTimeMillis() + tokenTtlSeconds * 1000)
        refreshTokens[refresh] = m.id
        return obj("accessToken" to access, "refreshToken" to refresh, "expiresInSeconds" to tokenTtlSeconds)
    }

    fun bearer(authorization: String?): String? =
        authorization?.trim()?.let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else it }?.takeIf { it.isNotEmpty() }

    /** Null without a token; 401 for an unknown or expired one. */
    fun memberForToken(authorization: String?): Member? {
        val token = bearer(authorization) ?: return null
        val (memberId, expires) = accessTokens[token] ?: throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "the access token is not valid")
        if (System.currentTimeMillis() >= expires) throw ApiError(401, "AUTH_TOKEN_EXPIRED", "the access token has expired")
        return members[memberId] ?: throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "the member no longer exists")
    }

    /** Trades a refresh token for new tokens; the old refresh token stops working. */
    fun refresh(refreshToken: String): JsonObject {
        val memberId = refreshTokens.remove(refreshToken) ?: throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "the refresh token is not valid")
        val m = members[memberId] ?: throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "the member no longer exists")
        return issueTokens(m)
    }

    fun dropToken(authorization: String?) { bearer(authorization)?.let { accessTokens.remove(it) } }
    fun dropAllTokens(m: Member) {
        accessTokens.entries.removeIf { it.value.first == m.id }
        refreshTokens.entries.removeIf { it.value == m.id }
    }

    fun newMember(provider: String, loginId: String): Member {
        val m = Member(nextId(), provider, loginId)
        data.o("notificationConfigDefaults").entrySet().forEach { (k, v) -> m.notiConfigs[k] = v.asBoolean }
        for (n in data.a("welcomeNotifications").objs()) {
            m.notifications.add(0, n.deepCopy().apply { addProperty("id", nextId()); addProperty("read", false); addProperty("createdAt", nowText()) })
        }
        for (t in data.a("welcomeTickets").objs()) {
            val e = event(t.l("salesEventId"))
            val productId = t.l("salesProductId")
            val product = e.a("products").objs().firstOrNull { it.l("id") == productId }
            m.tickets += Ticket(nextId(), "T" + nextId(), e.l("id"), e.l("hospitalId"), listOf(productId), product?.s("name") ?: e.s("name")!!, nowText())
        }
        // The sign-up's cash (the data file's welcomeCashes), which the member's cash history lists (MyPageRoutes).
        for (c in data.a("welcomeCashes").objs()) {
            m.cashes.add(0, obj("id" to nextId(), "title" to c.s("title"), "selsaDex" to c.i("selsaDex"), "type" to c.s("type"), "properties" to emptyList<Any>(),
                "refType" to c.s("refType"), "refId" to m.id, "expiredAt" to now().plusDays(c.i("validDays").toLong()).toString(), "createdAt" to nowText(), "updatedAt" to nowText()))
        }
        members[m.id] = m
        return m
    }

    // ---- look-ups ----
    fun hospital(id: Long): JsonObject = hospitals[id] ?: throw notFound("hospital $id", "HOSPITAL_NOT_EXIST")
    fun event(id: Long): JsonObject = events[id] ?: throw notFound("sales event $id", "SALES_EVENT_NOT_EXIST")
    fun review(id: Long): JsonObject = reviews[id] ?: throw notFound("treatment review $id", "TREATMENT_REVIEW_NOT_EXIST")
    fun tv(id: Long): JsonObject = tvs[id] ?: throw notFound("tv $id", "TV_NOT_EXIST")

    // ---- templates ----
    private val imageIds = HashMap<String, Long>()
    fun image(path: String?): JsonObject? = path?.let {
        val url = if (it.startsWith("http")) it else imageBase + it
        obj("id" to imageIds.getOrPut(url) { 900_000L + imageIds.size }, "image" to url, "accessible" to true, "isOriginalQuality" to false)
    }

    fun code(id: Long): JsonObject = codes[id]?.deepCopy() ?: obj("id" to id, "code" to "CODE_$id", "value" to "")
    fun textT(t: JsonObject) = obj("id" to t.l("id"), "value" to t.s("value"), "description" to t.s("description"), "image" to image(t.s("image")))

    fun hospitalT(h: JsonObject) = obj(
        "id" to h.l("id"), "name" to h.s("name"), "briefIntroduction" to h.s("briefIntroduction"), "introduction" to h.s("introduction"),
        "premium" to h.b("premium"), "logoImage" to image(h.s("logo")), "thumbnailImage" to image(h.s("thumbnail")),
        "premiumThumbnailImage" to image(h.s("premiumThumbnail")), "landmark" to h.s("landmark"), "address" to h.s("address"),
        "addressDetail" to h.s("addressDetail"), "place" to h.s("place"), "location" to h.o("location"),
        "directions" to h.s("directions"), "directionsGuide" to h.s("directionsGuide"), "callMix" to h.s("callMix"),
        "phoneNumber" to h.s("phoneNumber"), "view" to true, "manages" to h.b("manages"), "partnershipStatus" to h.s("partnershipStatus"),
    )

    fun eventsOf(hospitalId: Long) = events.values.filter { it.l("hospitalId") == hospitalId }
    fun reviewsOfHospital(hospitalId: Long) = reviews.values.filter { it.l("hospitalId") == hospitalId }
    fun reviewsOfEvent(eventId: Long) = reviews.values.filter { it.l("salesEventId") == eventId }
    fun scrapCount(domain: String, id: Long) = members.values.count { it.scraps[domain]?.containsKey(id) == true }
    fun likeCount(domain: String, id: Long) = members.values.count { it.likes[domain]?.containsKey(id) == true }
    /** The average star point to one decimal, as the app shows ratings (8.3, not 8.333333). */
    fun starAverage(rs: List<JsonObject>): Float = if (rs.isEmpty()) 0f else Math.round(rs.sumOf { it.get("starPoint").asDouble } * 10 / rs.size) / 10f

    fun hospitalStatT(h: JsonObject): JsonObject {
        val id = h.l("id")
        val rs = reviewsOfHospital(id)
        return obj("id" to id, "hospitalId" to id, "salesEventCount" to eventsOf(id).size, "salesCount" to eventsOf(id).sumOf { it.i("salesCount") },
            "reviewCount" to rs.size, "scrapCount" to scrapCount("HOSPITAL", id), "starPointAverage" to starAverage(rs),
            "replyTimeInMinuteAverage" to (h.get("replyTimeInMinuteAverage")?.asInt ?: 60))
    }
    fun hospitalBadgeT(h: JsonObject) = obj("id" to h.l("id"), "hospitalId" to h.l("id"), "badges" to h.longs("badges").map { code(it) })
    fun scrapT(m: Member?, domain: String, idKey: String, id: Long): JsonObject? =
        m?.scraps?.get(domain)?.get(id)?.let { obj("id" to it, idKey to id) }

    fun placeTs(hs: Collection<JsonObject>): List<JsonObject> {
        val names = hs.mapNotNull { it.s("place") }.toSet()
        return data.a("places").objs().filter { it.s("name") in names }
    }

    /** PayloadHospitalMap. */
    fun hospitalMap(hs: List<JsonObject>, m: Member?, pageable: JsonObject?) = obj(
        "places" to placeTs(hs), "hospitals" to hs.map { hospitalT(it) }, "hospitalStats" to hs.map { hospitalStatT(it) },
        "hospitalScraps" to hs.mapNotNull { scrapT(m, "HOSPITAL", "hospitalId", it.l("id")) },
        "hospitalBadges" to hs.map { hospitalBadgeT(it) }, "pageable" to pageable,
    )

    fun representativeProduct(e: JsonObject): JsonObject =
        e.a("products").objs().let { ps -> ps.firstOrNull { it.s("type") == "REPRESENTATIVE" } ?: ps.first() }
    fun price(e: JsonObject): Int = representativeProduct(e).i("discountPrice")

    fun eventT(e: JsonObject) = obj(
        "id" to e.l("id"), "name" to e.s("name"), "summary" to e.s("summary"), "thumbnailImage" to image(e.s("thumbnail")),
        "representativeSalesProductId" to representativeProduct(e).l("id"), "representativeTreatmentId" to e.l("representativeTreatmentId"),
        "representativeSolutionTagIds" to e.a("representativeSolutionTagIds"), "representativeTroubleCategoryIds" to e.a("representativeTroubleCategoryIds"),
        "hospitalId" to e.l("hospitalId"), "trash" to false, "view" to true, "ref" to "stand-in", "order" to e.b("order"),
        "consultation" to e.b("consultation"), "categories" to e.a("categories"),
    )

    fun productTs(e: JsonObject): List<JsonObject> = e.a("products").objs().mapIndexed { i, p ->
        obj("id" to p.l("id"), "version" to 1, "hospitalId" to e.l("hospitalId"), "name" to p.s("name"), "treatmentCount" to p.i("treatmentCount"),
            "price" to p.i("price"), "currency" to "KRW", "type" to (p.s("type") ?: "NORMAL"), "priority" to i, "salesEventId" to e.l("id"),
            "categories" to e.a("categories"), "discountPrice" to p.i("discountPrice"), "discountType" to (p.s("discountType") ?: "NONE"))
    }

    fun eventStatT(e: JsonObject): JsonObject {
        val id = e.l("id")
        val rs = reviewsOfEvent(id)
        val avg = starAverage(rs)
        return obj("id" to id, "salesEventId" to id, "totalReviewCount" to rs.size, "kindPointAverage" to Math.round(avg),
            "waitingPointAverage" to Math.round(avg), "starPointAverage" to avg, "scrapCount" to scrapCount("SALES_EVENT", id))
    }

    /** PayloadEventMap. */
    fun eventMap(es: List<JsonObject>, m: Member?, pageable: JsonObject?): JsonObject {
        val hs = es.map { it.l("hospitalId") }.distinct().map { hospital(it) }
        return obj(
            "salesEvents" to es.map { eventT(it) }, "salesProducts" to es.flatMap { productTs(it) }, "hospitals" to hs.map { hospitalT(it) },
            "salesEventScraps" to es.mapNotNull { scrapT(m, "SALES_EVENT", "salesEventId", it.l("id")) },
            "salesEventStats" to es.map { eventStatT(it) }, "hospitalBadges" to hs.map { hospitalBadgeT(it) },
            "salesEventBadges" to es.map { obj("id" to it.l("id"), "salesEventId" to it.l("id"), "badges" to it.longs("badges").map { c -> code(c) }) },
            "pageable" to pageable,
        )
    }

    /** The language the request being answered asks in (its Accept-Language), set by the router for each request. */
    var askedLanguage: String? = null
    /**
     * A translation service's plain stand-in: [r]'s text (contents, tip) in the language the request (else [m]) asks in,
     * when the data holds one in that language and it is not the review's own; null otherwise.
     */
    fun translationOf(r: JsonObject, m: Member?): JsonObject? {
        val lang = askedLanguage ?: m?.language ?: return null
        if (lang.equals(r.s("contentsLanguage") ?: "en", true)) return null
        return r.get("translations")?.takeIf { it.isJsonObject }?.asJsonObject?.get(lang)?.takeIf { it.isJsonObject }?.asJsonObject
    }

    /** A review as [m] reads it: reported once [m] has reported it; translated as [t] when given (the asked language's text). */
    fun reviewT(r: JsonObject, m: Member? = null, t: JsonObject? = translationOf(r, m)) = obj(
        "id" to r.l("id"), "type" to r.s("type"), "starPoint" to r.get("starPoint").asFloat, "translate" to (t != null),
        "treatmentContents" to r.s("treatmentContents"), "contentsLanguage" to (r.s("contentsLanguage") ?: "en"), "contents" to (t?.s("contents") ?: r.s("contents")),
        "tip" to (t?.s("tip") ?: r.s("tip")), "memberId" to r.o("author").l("id"), "hospitalId" to r.l("hospitalId"), "skinType" to (r.s("skinType") ?: "NONE"),
        "age" to (r.s("age") ?: "NONE"), "sex" to (r.s("sex") ?: "NONE"), "evaluationContents" to r.a("evaluationContents"),
        "images" to r.strings("images").map { image(it) }, "salesEventId" to r.l("salesEventId"), "salesProductIds" to r.a("salesProductIds"),
        "report" to reported(m, r.l("id")), "useAt" to r.s("useAt"), "createdAt" to r.s("createdAt"), "updatedAt" to (r.s("updatedAt") ?: r.s("createdAt")),
    )
    /** Whether [m] has reported the review [reviewId] (one of the [contentReports]). */
    fun reported(m: Member?, reviewId: Long) =
        m != null && contentReports.any { it.l("reporterId") == m.id && it.s("domain") == "TREATMENT_REVIEW" && it.l("contentId") == reviewId }
    fun reviewStatT(r: JsonObject): JsonObject {
        val id = r.l("id")
        return obj("id" to id, "treatmentReviewId" to id, "likeCount" to r.i("seedLikes") + likeCount("TREATMENT_REVIEW", id),
            "scrapCount" to scrapCount("TREATMENT_REVIEW", id), "replyCount" to 0, "reportCount" to 0)
    }
    fun reviewAttributeT(r: JsonObject) = obj("id" to r.l("id"), "treatmentReviewId" to r.l("id"),
        "treatments" to r.longs("treatmentIds").mapNotNull { treatments[it] }.map { textT(it) },
        "solutionTags" to r.longs("solutionTagIds").mapNotNull { solutionTags[it] }.map { textT(it) })
    fun reviewCommentTs(r: JsonObject): List<JsonObject> = listOfNotNull(r.s("hospitalComment")?.let {
        obj("id" to r.l("id"), "treatmentReviewId" to r.l("id"), "contents" to it, "createdAt" to r.s("createdAt"), "updatedAt" to r.s("createdAt"))
    })
    fun likeT(m: Member?, id: Long): JsonObject? = m?.likes?.get("TREATMENT_REVIEW")?.get(id)?.let { obj("id" to it, "treatmentReviewId" to id) }

    /** PayloadReviewMap. */
    fun reviewMap(rs: List<JsonObject>, m: Member?, pageable: JsonObject?): JsonObject {
        val es = rs.map { it.l("salesEventId") }.distinct().mapNotNull { events[it] }
        val hs = rs.map { it.l("hospitalId") }.distinct().mapNotNull { hospitals[it] }
        return obj(
            "treatmentReviews" to rs.map { reviewT(it, m) },
            "treatmentReviewScraps" to rs.mapNotNull { scrapT(m, "TREATMENT_REVIEW", "treatmentReviewId", it.l("id")) },
            "treatmentReviewLikes" to rs.mapNotNull { likeT(m, it.l("id")) },
            "treatmentReviewStats" to rs.map { reviewStatT(it) },
            "treatmentReviewHospitalComments" to rs.flatMap { reviewCommentTs(it) },
            "treatmentReviewAttributes" to rs.map { reviewAttributeT(it) },
            "salesEvents" to es.map { eventT(it) }, "salesProducts" to es.flatMap { productTs(it) }, "hospitals" to hs.map { hospitalT(it) },
            "memberProfiles" to rs.map { it.o("author") }.distinctBy { it.l("id") }, "pageable" to pageable,
        )
    }

    fun tvT(t: JsonObject) = obj("id" to t.l("id"), "subject" to t.s("subject"), "comment" to t.s("comment"), "video" to t.s("video"),
        "videoId" to t.s("videoId"), "videoThumbnailImage" to image(t.s("thumbnail")), "playTime" to t.s("playTime"),
        "displayTags" to t.a("displayTags"), "createdAt" to t.s("createdAt"), "updatedAt" to t.s("createdAt"))
    fun tvStatT(t: JsonObject): JsonObject { val id = t.l("id")
        return obj("id" to id, "tvId" to id, "viewCount" to t.i("viewCount"), "likeCount" to likeCount("TV", id), "scrapCount" to scrapCount("TV", id),
            "replyCount" to 0, "youtubeViewCount" to t.i("viewCount")) }

    fun themeT(t: JsonObject) = obj("id" to t.l("id"), "title" to t.s("title"), "image" to image(t.s("image")), "value" to t.s("value"),
        "contents" to t.s("contents"), "phrase" to t.s("phrase"), "subPhrase" to t.s("subPhrase"), "detailImage" to image(t.s("detailImage")))

    fun memberT(m: Member) = obj("id" to m.id, "profileId" to m.profileId, "name" to m.name, "email" to m.email,
        "homeCountryCode" to m.homeCountryCode, "homeCountryCodeChangeAt" to null, "homeCountryCodeChangeable" to true,
        "cellPhone" to m.cellPhone, "birthdate" to m.birthdate, "sex" to m.sex, "countryCode" to m.countryCode, "countryCallingCode" to m.countryCallingCode)

    fun ticketT(t: Ticket) = obj("id" to t.id, "group" to "G${t.salesEventId}", "code" to t.code, "name" to t.name, "salesEventId" to t.salesEventId,
        "hospitalId" to t.hospitalId, "status" to t.status, "salesProductIds" to t.salesProductIds, "usedAt" to t.usedAt,
        "expireAt" to OffsetDateTime.parse(t.createdAt).plusYears(1).toString(), "expireExtendable" to true, "createdAt" to t.createdAt)

    fun reservationT(r: Reservation) = obj("id" to r.id, "hospitalId" to r.hospitalId, "code" to r.code, "status" to r.status,
        "cancelReason" to r.cancelReason, "memo" to r.memo,
        "preliminaryQuestionnaire" to obj("interestedTreatment" to r.interestedTreatment, "recentTreatment" to r.recentTreatment),
        "ticketIds" to r.ticketIds, "at" to r.at)

    fun writableT(w: Writable) = obj("id" to w.id, "reservationId" to w.reservationId, "salesEventId" to w.salesEventId,
        "rewardExpireAt" to w.expireAt, "writableExpireAt" to w.expireAt, "expireAt" to w.expireAt, "createdAt" to w.createdAt,
        "useAt" to w.useAt, "firstWritable" to true)

    fun reservationConfigT(h: JsonObject): JsonObject = h.o("reservationConfig").deepCopy().apply {
        addProperty("id", h.l("id")); addProperty("hospitalId", h.l("id"))
        addProperty("createdAt", "2025-01-01T00:00:00+09:00"); addProperty("updatedAt", "2025-01-01T00:00:00+09:00")
    }

    fun bankT(b: JsonObject) = obj("id" to b.l("id"), "type" to b.s("type"), "name" to b.s("name"), "image" to image(b.s("image")))

    // ---- geometry ----
    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * r * asin(sqrt(a))
    }
    fun hospitalDistanceKm(h: JsonObject, lat: Double, lon: Double): Double {
        val loc = h.o("location")
        return distanceKm(lat, lon, loc.s("latitude")!!.toDouble(), loc.s("longitude")!!.toDouble())
    }

    // ---- paging ----
    /**
     * One page of [all] from [offset]. The next token carries the list [kind], the original query
     * and the next offset, so a ".../next?next=..." call replays the same filters.
     */
    fun <T> page(all: List<T>, kind: String, query: Map<String, List<String>>, offset: Int, size: Int = pageSize): Pair<List<T>, JsonObject> {
        val slice = all.drop(offset).take(size)
        val nextOffset = offset + slice.size
        val next = if (nextOffset < all.size) {
            val token = obj("k" to kind, "o" to nextOffset, "q" to query.filterKeys { it != "next" })
            Base64.getUrlEncoder().withoutPadding().encodeToString(token.toString().toByteArray())
        } else ""
        return slice to obj("totalCount" to all.size, "next" to next)
    }

    /** Decodes a next token of list [kind] into (query, offset). */
    fun decodeNext(next: String?, kind: String): Pair<Map<String, List<String>>, Int> {
        if (next.isNullOrEmpty()) throw badRequest("next is required")
        val o = try { JsonParser.parseString(String(Base64.getUrlDecoder().decode(next))).asJsonObject } catch (e: Exception) { throw badRequest("next is not valid") }
        if (o.s("k") != kind) throw badRequest("next belongs to another list")
        val q = o.o("q").entrySet().associate { (k, v) -> k to v.asJsonArray.map { it.asString } }
        return q to o.i("o")
    }

    fun domainUpdate(m: Member, domain: String, id: Long) { m.domainUpdates[domain] = id to nowText() }

    fun JsonArray.toLongList(): List<Long> = map { it.asLong }
    fun List<JsonElement>.asObjs(): List<JsonObject> = map { it.asJsonObject }
    /** The SMS verification codes the stand-in "sent": smsKey(type, calling code, phone) -> code. */
    val smsCodes = HashMap<String, String>()
    /** The smsKeys whose code was checked right (the later recover and sign-up steps need one). */
    val smsVerified = HashSet<String>()
    fun smsKey(type: String, callingCode: String?, phone: String) = type + "|" + (callingCode ?: "") + "|" + phone.replace("-", "")
    fun newSmsCode(): String = (100_000 + random.nextInt(900_000)).toString()
    /** The e-mail verification codes the stand-in "sent" (find id / password by e-mail): emailKey(type, address) -> code. */
    val emailCodes = HashMap<String, String>()
    /** The emailKeys whose code was checked right (the later id recovery needs one). */
    val emailVerified = HashSet<String>()
    fun emailKey(type: String, email: String) = type + "|" + email.trim().lowercase()

    /** The data file's orders paid (MyService checkout-system-easy / -cash): order id -> how (member, method, amount, merchantUid). */
    val orderPayments = HashMap<Long, JsonObject>()


    /** Content reports (review, TV reply, event question), in the order they were made. */
    val contentReports = ArrayList<JsonObject>()

    /** Pictures uploaded to media/images (their URL -> bytes) and the face analyses asked for (AnalysisRoutes). */
    val uploads = HashMap<String, ByteArray>()
    val analyses = LinkedHashMap<Long, FaceAnalysis>()
    /** How long an analysis takes: the data file's faceAnalyses.analysisMillis (a test may change it). */
    var analysisMillis: Long = data.o("faceAnalyses").l("analysisMillis")

    /** The images uploaded through media/images/{domainType}: id -> (domain type, file name, bytes). */
    val uploadedImages = LinkedHashMap<Long, Triple<String, String, ByteArray>>()

    /** The share links made (shares/...): "DOMAIN:key" -> UrlTemplate. */
    val shareLinks = LinkedHashMap<String, JsonObject>()

    /** Receipt reviews (ReceiptRoutes), in the order they were sent. */
    val receipts = ArrayList<JsonObject>()
}
