// Stand-in for the Naver login SDK (not served here): the SDK entry point. It keeps the client
// settings and tokens in memory. Naver login is not available through this stand-in: authenticate
// always ends with "user_cancel", so nobody is signed in.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var clientName: String? = null
    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var lastErrorCode: NidOAuthErrorCode = NidOAuthErrorCode.NONE
    private var lastErrorDescription: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.clientName = clientName
        lastErrorCode = NidOAuthErrorCode.NONE
        lastErrorDescription = null
    }

    /** Ends with [OAuthLoginCallback.onFailure]: without the SDK no login page can be shown. */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        lastErrorCode = if (clientId.isNullOrEmpty() || clientSecret.isNullOrEmpty()) {
            NidOAuthErrorCode.CLIENT_ERROR_NO_CLIENTID
        } else {
            NidOAuthErrorCode.CLIENT_USER_CANCEL
        }
        lastErrorDescription = lastErrorCode.description
        callback.onFailure(0, lastErrorCode.description)
    }

    fun getAccessToken(): String? = accessToken

    fun getRefreshToken(): String? = refreshToken

    fun getLastErrorCode(): NidOAuthErrorCode = lastErrorCode

    fun getLastErrorDescription(): String? = lastErrorDescription

    /** Forgets the tokens on this device only. */
    fun logout() {
        accessToken = null
        refreshToken = null
        lastErrorCode = NidOAuthErrorCode.NONE
        lastErrorDescription = null
    }
}
