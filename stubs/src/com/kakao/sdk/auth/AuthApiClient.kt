// Stand-in for the Kakao SDK (not served here): the client that exchanges an authorization code
// for tokens.
package com.kakao.sdk.auth

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class AuthApiClient {

    /**
     * No Kakao token endpoint is served here: only a code that KakaoTalkAccount gave (a test signed
     * its account in) gets that account's tokens; every other exchange ends at once with a
     * NotSupported client error and no token.
     */
    fun issueAccessToken(
        code: String,
        codeVerifier: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        KakaoTalkAccount.issue(code)?.let { return callback(it, null) }
        callback(null, ClientError(ClientErrorCause.NotSupported))
    }

    companion object {
        @JvmStatic
        val instance: AuthApiClient by lazy { AuthApiClient() }
    }
}
