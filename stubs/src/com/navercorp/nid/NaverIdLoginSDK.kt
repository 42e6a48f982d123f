// Stand-in for the Naver login SDK (not served here): the SDK entry point. It keeps the client
// settings and tokens in memory. Nobody is signed in to Naver unless a test's own call says so
// (NaverAccount.signIn): authenticate then stores that account's tokens and succeeds; otherwise it
// ends with "user_cancel" (or "no_clientid" without client settings).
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

    /** Signs the test's Naver account in ([NaverAccount]); else ends with [OAuthLoginCallback.onFailure]. */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        NaverAccount.current()?.let { account ->
            storedAccessToken = account.accessToken
            storedRefreshToken = account.refreshToken
            storedErrorCode = NidOAuthErrorCode.NONE
            storedErrorDescription = null
            callback.onSuccess()
            return
        }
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
