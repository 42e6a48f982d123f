// Stand-in for the Kakao SDK (not served here): the token pair a Kakao login issues.
// The stand-in login issues none; a test may build one itself.
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String,
    val refreshToken: String,
) {
    /** The access token (the name the app's callers use). */
    fun a(): String = accessToken

    /** The refresh token (the name the app's callers use). */
    fun c(): String = refreshToken
}
