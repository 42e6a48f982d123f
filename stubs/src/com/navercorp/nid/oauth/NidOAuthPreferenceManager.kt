// Stand-in for the Naver login SDK's token store (not served here): keeps the tokens and the last
// error of the stand-in SDK in memory, so a local sign-out can reset them.
package com.navercorp.nid.oauth

object NidOAuthPreferenceManager {
    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var lastErrorCode: NidOAuthErrorCode = NidOAuthErrorCode.NONE
    private var lastErrorDescription: String? = null

    fun getAccessToken(): String? = accessToken
    fun setAccessToken(value: String?) { accessToken = value }

    fun getRefreshToken(): String? = refreshToken
    fun setRefreshToken(value: String?) { refreshToken = value }

    fun getLastErrorCode(): NidOAuthErrorCode = lastErrorCode
    fun setLastErrorCode(value: NidOAuthErrorCode) { lastErrorCode = value }

    fun getLastErrorDescription(): String? = lastErrorDescription
    fun setLastErrorDescription(value: String?) { lastErrorDescription = value }
}
