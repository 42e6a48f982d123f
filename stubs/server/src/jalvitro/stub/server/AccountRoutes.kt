// Stand-in for the app's backend, for tests and local runs: the account steps beyond sign-in:
// SMS and e-mail verification codes (VerifyService under /verify/), id recovery and password
// reset (AuthService under /auth/). A code is "sent" by keeping it in the state, where a test
// reads it as a phone or a mailbox would show it; nothing is sent anywhere.
package jalvitro.stub.server

import com.google.gson.JsonObject

fun accountRoutes(r: Routes, st: StandInState) {
    fun phoneOf(o: JsonObject?): String =
        o?.s("cellPhone")?.replace("-", "")?.takeIf { it.isNotBlank() } ?: throw badRequest("cellPhone is required")
    fun noMember(): Nothing = throw ApiError(404, "AUTH_MEMBER_NOT_EXIST", "No account matches that information.")

    // ---- /verify/ ----
    r.post("verify/sms", Auth.OPTIONAL) { q ->
        val type = q.need("type")
        val to = q.body?.get("to")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw badRequest("to is required")
        val phone = phoneOf(to)
        when (type) {
            "AUTH_SIGN_UP" -> if (st.members.values.any { it.cellPhone == phone })
                throw ApiError(409, "AUTH_MEMBER_ALREADY_EXIST", "That phone number already has an account.")
            "AUTH_RECOVER_ID" -> if (st.members.values.none { it.cellPhone == phone && (to.s("name").isNullOrBlank() || it.name == to.s("name")) }) noMember()
            "AUTH_RECOVER_PASSWORD" -> if (st.members.values.none { it.cellPhone == phone && it.loginId == to.s("id") }) noMember()
        }
        val key = st.smsKey(type, to.s("countryCallingCode"), phone)
        st.smsCodes[key] = st.newSmsCode()
        st.smsVerified.remove(key)
        obj("expiresInSeconds" to 180, "retryAfterSeconds" to 30)
    }
    r.post("verify/sms/check", Auth.OPTIONAL) { q ->
        val key = st.smsKey(q.need("type"), q.str("countryCallingCode"), phoneOf(q.body))
        val sent = st.smsCodes[key] ?: throw badRequest("no code was sent to that phone number", "VERIFICATION_NOT_REQUESTED")
        if (sent != q.need("code")) throw badRequest("The verification code is wrong.", "VERIFICATION_CODE_MISMATCH")
        st.smsVerified += key
        result(true)
    }

    // The same codes for a member's e-mail address (Email.RQ, EmailCheck.RQ: find id / password by e-mail).
    r.post("verify/email", Auth.OPTIONAL) { q ->
        val type = q.need("type")
        val to = q.body?.get("to")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw badRequest("to is required")
        val email = to.s("email")?.trim()?.takeIf { it.isNotBlank() } ?: throw badRequest("email is required")
        when (type) {
            "AUTH_RECOVER_ID" -> if (st.members.values.none { it.email.equals(email, true) && (to.s("name").isNullOrBlank() || it.name == to.s("name")) }) noMember()
            "AUTH_RECOVER_PASSWORD" -> if (st.members.values.none { it.email.equals(email, true) && it.loginId == to.s("id") }) noMember()
            else -> throw badRequest("type must be AUTH_RECOVER_ID or AUTH_RECOVER_PASSWORD")
        }
        val key = st.emailKey(type, email)
        st.emailCodes[key] = st.newSmsCode()
        st.emailVerified.remove(key)
        obj("expiresInSeconds" to 180, "retryAfterSeconds" to 30)
    }
    r.post("verify/email/check", Auth.OPTIONAL) { q ->
        val key = st.emailKey(q.need("type"), q.need("email"))
        val sent = st.emailCodes[key] ?: throw badRequest("no code was sent to that address", "VERIFICATION_NOT_REQUESTED")
        if (sent != q.need("code")) throw badRequest("The verification code is wrong.", "VERIFICATION_CODE_MISMATCH")
        st.emailVerified += key
        result(true)
    }

    // ---- /validate (ValidateService): one typed value checked against the rules and the members ----
    r.post("validate", Auth.OPTIONAL) { q ->
        val type = q.need("type")
        val value = q.body?.get("validator")?.takeIf { it.isJsonObject }?.asJsonObject?.s("value")?.trim() ?: ""
        fun invalid(code: String, message: String): Nothing = throw badRequest(message, code)
        when (type) {
            "ID" -> {
                if (!value.matches(Regex("[A-Za-z0-9_]{4,20}"))) invalid("VALIDATOR_INVALID_ID", "The ID must have 4 to 20 letters or digits.")
                if (st.members.values.any { it.loginId.equals(value, true) }) throw ApiError(409, "VALIDATOR_DUPLICATED_ID", "That ID is taken.")
            }
            "PROFILE_ID" -> {
                if (!value.matches(Regex("[A-Za-z0-9_.]{3,20}"))) invalid("VALIDATOR_INVALID_PROFILE_ID", "profileId is not valid")
                if (st.members.values.any { it.profileId.equals(value, true) }) throw ApiError(409, "VALIDATOR_DUPLICATED_PROFILE_ID", "That profile ID is taken.")
            }
            "PASSWORD" -> if (value.length < 6) invalid("VALIDATOR_INVALID_PASSWORD", "the password must have at least 6 characters")
            "EMAIL" -> if (!value.matches(Regex("[^@\\s]+@[^@\\s]+"))) invalid("VALIDATOR_INVALID_EMAIL", "email is not valid")
            "CELL_PHONE" -> if (!value.replace("-", "").matches(Regex("\\+?\\d{8,15}"))) invalid("VALIDATOR_INVALID_CELL_PHONE", "The phone number is not valid.")
            "NAME" -> if (value.isBlank()) invalid("VALIDATOR_MEMBER_NAME_INVALID", "name is empty")
            "BIRTHDATE", "ADULT" -> {
                val date = runCatching { java.time.LocalDate.parse(value, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
                    ?: invalid("VALIDATOR_INVALID_BIRTHDATE", "birthdate must be yyyyMMdd")
                if (type == "ADULT" && date.plusYears(19).isAfter(java.time.LocalDate.now())) invalid("VALIDATOR_NOT_ADULT", "Members must be adults.")
            }
            "RECOMMEND_CODE" -> if (st.members.values.none { it.inviteCode.equals(value, true) }) throw notFound("recommend code $value", "RECOMMEND_CODE_NOT_EXIST")
            else -> invalid("VALIDATOR_INVALID_PARAMETER", "type must be a ValidateType")
        }
        result(true)
    }

    // ---- /auth/: id recovery and password reset after a checked SMS or e-mail code ----
    /** The verification's e-mail address (channel EMAIL), or null for a phone's. */
    fun emailOf(verification: JsonObject?): String? = verification?.s("email")?.trim()?.takeIf { it.isNotBlank() }
    fun recoverId(q: Req): JsonObject {
        val verification = q.body?.get("verification")?.takeIf { it.isJsonObject }?.asJsonObject
        val email = emailOf(verification)
        val phone = if (email == null) phoneOf(verification) else ""
        if (if (email != null) st.emailKey("AUTH_RECOVER_ID", email) !in st.emailVerified
            else st.smsKey("AUTH_RECOVER_ID", verification?.s("countryCallingCode"), phone) !in st.smsVerified)
            throw badRequest("the phone number or e-mail address is not verified", "VERIFICATION_NOT_VERIFIED")
        val found = st.members.values.filter { (if (email != null) it.email.equals(email, true) else it.cellPhone == phone) && it.name == q.need("name") }
            .ifEmpty { noMember() }
        return obj("accounts" to found.mapIndexed { i, m ->
            obj("id" to m.id, "provider" to (if (st.isPasswordProvider(m.provider)) "SYSTEM" else m.provider),
                "providerId" to m.loginId, "primary" to (i == 0))
        })
    }
    r.post("auth/recover-id", Auth.NONE) { q -> recoverId(q) }
    r.post("auth/recover-id/dry-run", Auth.NONE) { q -> recoverId(q) }
    fun resetPassword(q: Req, dryRun: Boolean) {
        val verification = q.body?.get("verification")?.takeIf { it.isJsonObject }?.asJsonObject
        val email = emailOf(verification)
        val phone = if (email == null) phoneOf(verification) else ""
        val codes = if (email != null) st.emailCodes else st.smsCodes
        val key = if (email != null) st.emailKey("AUTH_RECOVER_PASSWORD", email) else st.smsKey("AUTH_RECOVER_PASSWORD", verification?.s("countryCallingCode"), phone)
        if (codes[key] != q.need("code")) throw badRequest("The verification code is wrong.", "VERIFICATION_CODE_MISMATCH")
        val m = st.members.values.firstOrNull { it.loginId == q.need("id") && (if (email != null) it.email.equals(email, true) else it.cellPhone == phone) } ?: noMember()
        if (dryRun) return
        val password = q.need("password")
        if (password.length < 6) throw badRequest("the password must have at least 6 characters", "VALIDATOR_INVALID_PASSWORD")
        m.salt = java.util.UUID.randomUUID().toString()
        m.passwordHash = st.hash(m.salt, password)
        codes.remove(key)
        st.dropAllTokens(m)
    }
    r.put("auth/reset-password", Auth.NONE) { q -> resetPassword(q, false); null }
    r.put("auth/reset-password/dry-run", Auth.NONE) { q -> resetPassword(q, true); null }
}
