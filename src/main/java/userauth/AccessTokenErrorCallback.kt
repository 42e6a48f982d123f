/*
 * A token-info callback with no effect, shared as one instance through its companion.
 */
package userauth

import com.kakao.sdk.user.model.AccessTokenInfo

internal class AccessTokenErrorCallback : (AccessTokenInfo?, Throwable?) -> Unit {

    // The result is ignored.
    override fun invoke(info: AccessTokenInfo?, error: Throwable?) {
    }

    companion object {
        val instance = AccessTokenErrorCallback()
    }
}
