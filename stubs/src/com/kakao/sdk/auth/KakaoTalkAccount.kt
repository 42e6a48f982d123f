// Stand-in for the Kakao account behind KakaoTalk (not served here). Nobody is signed in to
// KakaoTalk unless a test's own call says so ([signIn]); then KakaoTalk answers an authorization
// code (TalkAuthCodeActivity), the token client trades that code for the account's tokens
// (AuthApiClient) and the user API answers the account's user (KakaoClients).
package com.kakao.sdk.auth

import androidx.annotation.VisibleForTesting
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object KakaoTalkAccount {
    private class Account(val token: OAuthToken, val user: User)

    @Volatile private var signedIn: Account? = null
    @Volatile private var issued: Account? = null
    private val codes = ConcurrentHashMap<String, Account>()

    /** Signs [user] in to KakaoTalk with [token] (a test's own call); null signs out. */
    @VisibleForTesting
    @JvmStatic
    fun signIn(token: OAuthToken?, user: User?) {
        signedIn = if (token != null && user != null) Account(token, user) else null
        issued = null
        codes.clear()
    }

    /** A fresh authorization code for the signed-in account, or null when nobody is signed in. */
    fun authorize(): String? = signedIn?.let { account -> UUID.randomUUID().toString().also { codes[it] = account } }

    /** The tokens [code] stands for (once), or null for a code this stand-in never gave. */
    fun issue(code: String): OAuthToken? = codes.remove(code)?.also { issued = it }?.token

    /** The user whose tokens were issued last, or null before any. */
    fun user(): User? = issued?.user
}
