// Stand-in for the Naver login SDK (not served here): the SDK entry point. It keeps the client
// settings and tokens in memory. Naver login is not available through this stand-in: authenticate
// always ends with "user_cancel", so nobody is signed in.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferenceManager
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var clientName: String? = null
    // Tokens and the last error live in the SDK's token store.
    private var storedAccessToken: String?
        get() = NidOAuthPreferenceManager.getAccessToken()
        set(value) = NidOAuthPreferenceManager.setAccessToken(value)
    private var storedRefreshToken: String?
        get() = NidOAuthPreferenceManager.getRefreshToken()
        set(value) = NidOAuthPreferenceManager.setRefreshToken(value)
    private var storedErrorCode: NidOAuthErrorCode
        get() = NidOAuthPreferenceManager.getLastErrorCode()
        set(value) = NidOAuthPreferenceManager.setLastErrorCode(value)
    private var storedErrorDescription: String?
        get() = NidOAuthPreferenceManager.getLastErrorDescription()
        set(value) = NidOAuthPreferenceManager.setLastErrorDescription(value)

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.clientName = clientName
        storedErrorCode = NidOAuthErrorCode.NONE
        storedErrorDescription = null
    }

    /** Ends with [OAuthLoginCallback.onFailure]: without the SDK no login page can be shown. */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        storedErrorCode = if (clientId.isNullOrEmpty() || clientSecret.isNullOrEmpty()) {
            NidOAuthErrorCode.CLIENT_ERROR_NO_CLIENTID
        } else {
            NidOAuthErrorCode.CLIENT_USER_CANCEL
        }
        storedErrorDescription = storedErrorCode.description
        callback.onFailure(0, storedErrorCode.description)
    }

    fun getAccessToken(): String? = storedAccessToken

    fun getRefreshToken(): String? = storedRefreshToken

    fun getLastErrorCode(): NidOAuthErrorCode = storedErrorCode

    fun getLastErrorDescription(): String? = storedErrorDescription

    /** Forgets the tokens on this device only. */
    fun logout() {
        storedAccessToken = null
        storedRefreshToken = null
        storedErrorCode = NidOAuthErrorCode.NONE
        storedErrorDescription = null
    }
}
