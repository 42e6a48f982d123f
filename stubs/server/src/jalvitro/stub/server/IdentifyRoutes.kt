// Stand-in for the app's backend, for tests and local runs: identity certification
// (VerifyService's identity-danal calls). A logged-in member asks for a certification key for a
// verify type; the app certifies with it (the Iamport SDK's stand-in) and sends the certification's
// imp_uid back with the same type, which marks the member identified. No certification provider is
// asked: the stand-in takes the imp_uid of a key it issued as certified.
package jalvitro.stub.server

fun identifyRoutes(r: Routes, st: StandInState) {
    // (member id, verify type) -> the key issued for it and not yet checked
    val issued = HashMap<Pair<Long, String>, String>()

    r.post("verify/identity-danal") { q ->
        val key = "danal_" + st.nextId()
        issued[q.me().id to q.need("type")] = key
        obj("expiresInSeconds" to 600, "retryAfterSeconds" to 0, "key" to key)
    }
    r.post("verify/identity-danal/check") { q ->
        val m = q.me()
        q.need("code")
        issued.remove(m.id to q.need("type"))
            ?: throw badRequest("No certification was requested.", "VERIFICATION_IDENTIFICATION_INVALID")
        m.identified = true
        obj("member" to st.memberT(m))
    }
}
