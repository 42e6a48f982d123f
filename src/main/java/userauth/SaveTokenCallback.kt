/*
 * Handles a refresh-token result. An error is forwarded to the callback with a null token.
 * Otherwise AuthApiClient is asked to issue an access token from the refresh token and the stored
 * accessToken string. That result goes through an OAuthTokenCallback with the same type.
 */
package userauth

import com.kakao.sdk.auth.AuthApiClient as AuthClientProvider
import auth.KakaoTokenCallback

internal class SaveTokenCallback(
    private val callback: KakaoTokenCallback,
    private val accessToken: String,
    private val type: Int
) : (String?, Throwable?) -> Unit {

    override fun invoke(refreshToken: String?, error: Throwable?) {
        val token = accessToken
        val cb = callback
        when (type) {
            0 -> {
                if (error != null) {
                    cb.invoke(null, error)
                } else {
                    // refreshToken!! throws if the refresh token and the error are both null.
                    AuthClientProvider.instance.issueAccessToken(refreshToken!!, token, OAuthTokenCallback(cb, 0))
                }
            }

            else -> {
                if (error != null) {
                    cb.invoke(null, error)
                } else {
                    AuthClientProvider.instance.issueAccessToken(refreshToken!!, token, OAuthTokenCallback(cb, 1))
                }
            }
        }
    }
}
