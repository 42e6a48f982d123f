// Stand-in for the app's backend, for tests and local runs: auth (AuthService under /auth/),
// members (MembersService under /members/), setup (SetupService under /setup/ and /metas),
// codes (CodesService, served under /codes/), terms (TermsService under /terms/, EtcService /terms) and the
// member's Zendesk web token (ZendeskService under /zendesk/).
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun authRoutes(r: Routes, st: StandInState) {
    fun signInResult(token: JsonObject) = obj("token" to token, "dormant" to false)
    fun providerType(p: String) = if (st.isPasswordProvider(p)) "EMAIL" else p

    fun uniqueProfileId(base: String): String {
        val clean = base.substringBefore('@').lowercase().replace(Regex("[^a-z0-9_]"), "_").ifEmpty { "member" }
        var id = clean; var n = 1
        while (st.members.values.any { it.profileId == id }) id = clean + "_" + (++n)
        return id
    }

    fun checkPassword(m: Member, password: String?) {
        if (password == null || st.hash(m.salt, password) != m.passwordHash) throw ApiError(400, "AUTH_PASSWORD_MISMATCH", "The password is wrong.")
    }

    fun setPassword(m: Member, password: String) {
        if (password.length < 6) throw badRequest("the password must have at least 6 characters", "VALIDATOR_INVALID_PASSWORD")
        m.salt = UUID.randomUUID().toString()
        m.passwordHash = st.hash(m.salt, password)
    }

    /** Finds the member a SignIn.RQ names and checks the password for id/password logins. */
    fun login(q: Req): Member {
        val provider = q.need("provider").uppercase()
        val loginId = q.need("accessKey")
        val m = st.findByLogin(provider, loginId) ?: throw ApiError(404, "AUTH_MEMBER_NOT_EXIST", "No account matches that ID.")
        if (st.isPasswordProvider(provider)) checkPassword(m, q.str("secretKey"))
        return m
    }

    // ---- /auth/ ----
    r.post("auth/sign-up", Auth.NONE) { q ->
        val provider = q.need("provider").uppercase()
        val loginId = q.need("accessKey")
        val email = q.need("email")
        if (!email.contains('@')) throw badRequest("email is not an e-mail address", "VALIDATOR_INVALID_EMAIL")
        if (st.findByLogin(provider, loginId) != null) throw ApiError(409, "AUTH_MEMBER_ALREADY_EXIST", "An account with that ID already exists.")
        val password = q.str("secretKey")
        if (st.isPasswordProvider(provider) && password.isNullOrEmpty()) throw badRequest("secretKey (password) is required")
        val m = st.newMember(provider, loginId)
        if (st.isPasswordProvider(provider)) setPassword(m, password!!)
        m.name = q.str("name") ?: ""
        m.email = email
        m.birthdate = q.str("birthdate")
        m.sex = q.str("sex")?.uppercase()?.takeIf { it in setOf("MALE", "FEMALE") } ?: "NONE"
        m.cellPhone = q.str("cellPhone") ?: ""
        m.pushToken = q.str("pushToken")
        m.homeCountryCode = q.str("homeCountryCode")
        m.countryCode = q.str("countryCode")
        m.countryCallingCode = q.str("countryCallingCode")
        m.termsIds += q.longs("termsIds")
        m.profileId = uniqueProfileId(if (st.isPasswordProvider(provider)) loginId else email)
        obj("token" to st.issueTokens(m), "recommendable" to true)
    }
    r.post("auth/sign-up/apple", Auth.NONE) { q ->
        val loginId = q.need("accessKey")
        if (st.findByLogin("APPLE", loginId) != null) throw ApiError(409, "AUTH_MEMBER_ALREADY_EXIST", "An account with that ID already exists.")
        val m = st.newMember("APPLE", loginId)
        m.pushToken = q.str("pushToken")
        m.profileId = uniqueProfileId("apple_" + m.id)
        obj("token" to st.issueTokens(m), "recommendable" to true)
    }
    r.post("auth/sign-up/verification/dry-run", Auth.NONE) { q ->
        val phone = q.need("cellPhone")
        if (st.members.values.any { it.cellPhone == phone }) throw ApiError(409, "AUTH_MEMBER_ALREADY_EXIST", "That phone number already has an account.")
        null
    }
    r.post("auth/sign-in", Auth.NONE) { q -> signInResult(st.issueTokens(login(q))) }
    r.post("auth/sign-in/dry-run", Auth.NONE) { q ->
        login(q)
        signInResult(obj("accessToken" to "", "refreshToken" to "", "expiresInSeconds" to 0))
    }
    r.post("auth/token", Auth.NONE) { q -> signInResult(st.refresh(q.need("refreshToken"))) }
    r.post("auth/token/exchange", Auth.REQUIRED) { q -> q.need("token"); obj("dormant" to false, "token" to st.issueTokens(q.me())) }
    r.post("auth/verify-token", Auth.REQUIRED) { null }
    r.post("auth/invalidate-token", Auth.OPTIONAL) { q -> st.dropToken(q.authorization); null }
    // ZendeskService under /zendesk/: web-token signs a Zendesk messaging login (a JWT, HMAC-SHA256 under a key made
    // at start) for the member whose access token the body's user_token is; the answer goes under "token" (Zendesk.WebRS).
    val zendeskKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    r.post("zendesk/web-token", Auth.NONE) { q ->
        val m = st.memberForToken(q.need("user_token"))!!
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val now = st.now().toEpochSecond()
        val body = b64.encodeToString(obj("alg" to "HS256", "typ" to "JWT").toString().toByteArray()) + "." +
            b64.encodeToString(obj("external_id" to m.id.toString(), "name" to m.name, "email" to m.email, "scope" to "user", "iat" to now, "exp" to now + 3600).toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(zendeskKey, "HmacSHA256")) }
        obj("accessToken" to body + "." + b64.encodeToString(mac.doFinal(body.toByteArray())), "refreshToken" to "", "expiresInSeconds" to 3600)
    }
    r.list.last().payloadKey = "token"
    r.post("auth/verify-password") { q -> checkPassword(q.me(), q.need("password")); result(true) }
    r.put("auth/password") { q ->
        val m = q.me()
        if (!st.isPasswordProvider(m.provider)) throw badRequest("this account has no password", "AUTH_PASSWORD_NOT_SUPPORTED")
        checkPassword(m, q.need("currentPassword"))
        setPassword(m, q.need("newPassword"))
        obj("result" to true)
    }
    r.post("auth/bye") { q ->
        val m = q.me()
        st.dropAllTokens(m)
        st.members.remove(m.id)
        result(true)
    }
    val accounts: (Req) -> JsonObject = { q ->
        val m = q.me()
        obj("accounts" to listOf(obj("id" to m.id, "provider" to providerType(m.provider), "providerId" to m.loginId, "primary" to true)) + m.snsAccounts)
    }
    r.get("auth/sns-accounts", Auth.REQUIRED, accounts)
    r.get("auth/accounts", Auth.REQUIRED, accounts)
    // SnsAccount.RQ links the SNS account (provider, its token as accessKey) to the member, once; the answer is the accounts list.
    r.post("auth/sns-accounts") { q ->
        val m = q.me()
        val provider = q.need("provider").uppercase()
        val key = q.need("accessKey")
        val owner = st.findByLogin(provider, key) ?: st.members.values.firstOrNull { o -> o.snsAccounts.any { it.s("provider") == provider && it.s("providerId") == key } }
        if (owner != null && owner.id != m.id) throw ApiError(409, "AUTH_MEMBER_ALREADY_EXIST", "That account is linked to another member.")
        if (owner == null) m.snsAccounts += obj("id" to st.nextId(), "provider" to provider, "providerId" to key, "primary" to false)
        accounts(q)
    }
    // Unlinks one of the member's linked SNS accounts (by its id in the accounts list); another id is not found.
    r.delete("auth/sns-accounts/{accountId}") { q ->
        if (!q.me().snsAccounts.removeIf { it.l("id") == q.pLong("accountId") }) throw notFound("sns account ${q.p("accountId")}", "AUTH_SNS_ACCOUNT_NOT_EXIST")
        result(true)
    }
    r.get("auth/dormants", Auth.REQUIRED) { throw notFound("dormant account", "AUTH_DORMANT_NOT_EXIST") }
    r.post("auth/dormants/wake-up") { q -> signInResult(st.issueTokens(q.me())) }
    r.post("auth/recommend-code") { q ->
        val m = q.me()
        val code = q.need("recommendCode")
        val owner = st.members.values.firstOrNull { it.inviteCode.equals(code, true) } ?: throw notFound("recommend code $code", "RECOMMEND_CODE_NOT_EXIST")
        if (owner.id == m.id) throw badRequest("own code cannot be used", "RECOMMEND_CODE_OWN")
        if (m.recommendCodeUsed != null) throw badRequest("a code was already applied", "RECOMMEND_CODE_ALREADY_APPLIED")
        m.recommendCodeUsed = code
        result(true)
    }

    // ---- /members/ ----
    fun updateProfile(q: Req): JsonObject {
        val m = q.me()
        q.str("profileId")?.let { pid ->
            if (!pid.matches(Regex("[A-Za-z0-9_.]{3,20}"))) throw badRequest("profileId is not valid", "VALIDATOR_INVALID_PROFILE_ID")
            if (st.members.values.any { it.id != m.id && it.profileId.equals(pid, true) }) throw ApiError(409, "VALIDATOR_DUPLICATED_PROFILE_ID", "That profile ID is taken.")
            m.profileId = pid
        }
        q.str("name")?.let { if (it.isBlank()) throw badRequest("name is empty", "VALIDATOR_MEMBER_NAME_INVALID"); m.name = it }
        // The Korean form sends back the birthdate as it shows it ("1990.01.01", or a text without digits): its digits.
        q.str("birthdate")?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.let { if (!it.matches(Regex("\\d{8}"))) throw badRequest("birthdate must be yyyyMMdd"); m.birthdate = it }
        q.str("email")?.let { if (!it.contains('@')) throw badRequest("email is not valid", "VALIDATOR_INVALID_EMAIL"); m.email = it }
        q.str("sex")?.let { m.sex = it.uppercase() }
        // The Korean form sends back the phone as it shows it ("+82 010-1234-5678"): the number's digits.
        q.str("cellPhone")?.let { m.cellPhone = (if (it.startsWith("+")) it.substringAfter(' ') else it).filter(Char::isDigit) }
        q.str("homeCountryCode")?.let { m.homeCountryCode = it.uppercase() }
        q.str("countryCode")?.let { m.countryCode = it.uppercase() }
        q.str("countryCallingCode")?.let { m.countryCallingCode = it }
        return obj("member" to st.memberT(m))
    }
    r.get("members/profiles", Auth.REQUIRED) { q -> obj("member" to st.memberT(q.me())) }
    r.put("members/profiles") { q -> updateProfile(q) }
    r.patch("members/profiles") { q -> updateProfile(q) }
    r.patch("members/profiles/home-country-code") { q ->
        val m = q.me()
        m.homeCountryCode = q.need("homeCountryCode").uppercase()
        obj("member" to st.memberT(m))
    }
    r.get("members/summary", Auth.REQUIRED) { q ->
        val m = q.me()
        val upcoming = st.reservations.values.filter { it.memberId == m.id && it.status in setOf("WAIT_CONFIRM", "CONFIRM") }.minByOrNull { it.at }
        obj("member" to st.memberT(m), "memberSkinType" to obj("id" to m.id, "memberId" to m.id, "skin" to m.skin),
            "serviceSummary" to obj("memberId" to m.id, "identification" to m.identified, "identificationAt" to null, "selsaDex" to m.cashes.sumOf { it.i("selsaDex") },
                "refundableSelsaDex" to 0, "depositedSelsaDex" to 0, "point" to m.points.sumOf { it.i("point") }, "couponCount" to m.coupons.count { it.s("status") == "AVAILABLE" }, "cartProductCount" to 0,
                "ticketCount" to m.tickets.count { it.status == "UNUSED" }, "nearestReservationAt" to upcoming?.at,
                "writableTreatmentReviewCount" to m.writables.count { it.useAt == null },
                "latestNotification" to m.notifications.any { !it.b("read") }, "latestSalesEventQuestionReply" to false,
                "registerInterestings" to false, "rewardableTreatmentReviewCount" to m.writables.count { it.useAt == null },
                "inviteCode" to m.inviteCode, "rewardableMaxTreatmentReviewPoint" to st.data.o("treatmentReviewReward").i("firstPhotoReviewPoint"),
                "reservationDuplicationAllow" to false), "language" to m.language)
    }
    r.put("members/summary/languages") { q ->
        q.me().language = q.acceptLanguage?.substringBefore(',')?.substringBefore('-')?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw badRequest("Accept-Language is required")
        result(true)
    }

    // ---- /setup/ and /metas ----
    r.get("setup/initialization", Auth.OPTIONAL) { st.data.o("initialization") }
    r.get("metas", Auth.OPTIONAL) {
        obj("solutionTags" to st.solutionTags.values.map { st.textT(it) }, "treatments" to st.treatments.values.map { st.textT(it) },
            "troubleCategories" to st.troubles.values.map { t ->
                obj("id" to t.l("id"), "bodyPart" to st.code(t.l("bodyPart")), "type" to st.code(t.l("type")),
                    "subType" to obj("id" to t.l("id"), "code" to "TROUBLE_${t.l("id")}", "value" to t.s("value")))
            },
            "hospitalSubjects" to st.hospitals.values.map { h -> obj("id" to h.l("id"), "hospitalId" to h.l("id"), "subjects" to h.longs("subjects").map { st.code(it) }) },
            "treatmentReviewReward" to st.data.o("treatmentReviewReward"), "questReward" to st.data.o("questReward"))
    }
    r.put("setup/devices", Auth.OPTIONAL) { q ->
        val token = q.need("pushToken")
        q.member?.pushToken = token
        result(true)
    }
    r.post("setup/devices/ext-packages", Auth.OPTIONAL) { result(true) }

    // ---- codes (base path of CodesService assumed /codes/) ----
    fun codeT(c: JsonObject) = obj("code" to c.s("code"), "displayText" to c.s("displayText"), "attribute" to obj("input" to c.b("input")))
    for ((path, key) in listOf("api-response" to "apiResponseCodes", "auth-resign-reason" to "resignReasons")) {
        r.get("codes/$path", Auth.NONE) { st.data.a(key).objs().map { codeT(it) }.let { arr(it) } }
        r.get("codes/$path/{code}", Auth.NONE) { q ->
            st.data.a(key).objs().firstOrNull { it.s("code") == q.p("code") }?.let { codeT(it) } ?: throw notFound("code ${q.p("code")}", "CODE_NOT_EXIST")
        }
    }

    // ---- terms ----
    val termTypes = setOf("MARKETING_AD", "FACE_ANALYSIS")
    fun termType(q: Req, value: String?): String =
        value?.uppercase()?.takeIf { it in termTypes } ?: throw badRequest("termsType must be one of $termTypes")
    r.get("terms", Auth.OPTIONAL) { q ->
        val type = q.q("termsType")
        if (type == null) {
            // EtcService.getTerms: every term, as {id, type, name, url}.
            obj("terms" to st.data.a("terms").objs().map { obj("id" to it.l("id"), "type" to it.s("type"), "name" to it.s("name"), "url" to it.s("url")) })
        } else {
            val t = termType(q, type)
            obj("terms" to st.data.a("terms").objs().filter { it.s("type") == t }.map {
                obj("id" to it.l("id"), "type" to t, "name" to it.s("name"), "url" to it.s("url"),
                    "fallbackContentFormatType" to (it.s("fallbackContentFormatType") ?: "NONE"), "fallbackContent" to (it.s("fallbackContent") ?: ""))
            })
        }
    }
    r.get("terms/{termsType}/agreements", Auth.REQUIRED) { q ->
        val t = termType(q, q.p("termsType"))
        val m = q.me()
        val term = st.data.a("terms").objs().first { it.s("type") == t }
        val agreement = m.termsAgreements[t] ?: obj("id" to term.l("id"), "type" to t, "name" to term.s("name"), "agreement" to false,
            "createdAt" to st.nowText(), "updateAt" to st.nowText())
        obj("termsAgreements" to listOf(agreement))
    }
    for (agree in listOf(true, false)) {
        r.add(if (agree) "POST" else "DELETE", "terms/{termsType}/agreements", Auth.REQUIRED) { q ->
            val t = termType(q, q.p("termsType"))
            val m = q.me()
            val term = st.data.a("terms").objs().first { it.s("type") == t }
            val old = m.termsAgreements[t]
            m.termsAgreements[t] = obj("id" to term.l("id"), "type" to t, "name" to term.s("name"), "agreement" to agree,
                "createdAt" to (old?.s("createdAt") ?: st.nowText()), "updateAt" to st.nowText())
            if (t == "MARKETING_AD") listOf("MARKETING_PUSH", "MARKETING_SMS", "MARKETING_EMAIL").forEach { m.notiConfigs[it] = agree }
            result(true)
        }
    }
}
