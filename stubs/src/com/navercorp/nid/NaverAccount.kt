// Stand-in for the Naver account behind the Naver login (not served here). Nobody is signed in to
// Naver unless a test's own call says so ([signIn]); then the login (NaverIdLoginSDK.authenticate)
// issues that account's tokens and the profile call (NidOAuthLogin.callProfileApi) answers its
// profile for them. No Naver server checks the app's client id here.
package com.navercorp.nid

import androidx.annotation.VisibleForTesting
import com.navercorp.nid.profile.data.NidProfile

object NaverAccount {
    class Account(val accessToken: String, val refreshToken: String, val profile: NidProfile)

    @Volatile private var signedIn: Account? = null

    /** Signs [profile] in to Naver with [accessToken] and [refreshToken] (a test's own call); null signs out. */
    @VisibleForTesting
    @JvmStatic
    fun signIn(accessToken: String?, refreshToken: String?, profile: NidProfile?) {
        signedIn = if (accessToken != null && profile != null) Account(accessToken, refreshToken ?: "", profile) else null
    }

    /** The signed-in account, or null when nobody is signed in. */
    fun current(): Account? = signedIn

    /** The profile of the account whose access token is [accessToken], or null. */
    fun profileFor(accessToken: String?): NidProfile? = signedIn?.takeIf { accessToken != null && it.accessToken == accessToken }?.profile
}
