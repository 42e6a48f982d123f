/*
 * Forwards an OAuth token and error unchanged to the wrapped KakaoTokenCallback. Both type
 * branches make the same call, so type does not change the outcome.
 */
package userauth

import com.kakao.sdk.auth.model.OAuthToken
import auth.KakaoTokenCallback

internal class OAuthTokenCallback(
    private val callback: KakaoTokenCallback,
    private val type: Int
) : (OAuthToken?, Throwable?) -> Unit {

    override fun invoke(token: OAuthToken?, error: Throwable?) {
        when (type) {
            0 -> {
                callback.invoke(token, error)
            }

            else -> {
                callback.invoke(token, error)
            }
        }
    }
}
