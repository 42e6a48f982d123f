// Stand-in for the Kakao SDK (not served here): its KakaoTalk share intent client. No KakaoTalk is
// reachable through this stand-in: sharing is never available and no share intent is built (the
// request fails with ClientError NotSupported), so nothing is shared.
package app.share2

import android.content.Context
import android.content.Intent
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.share.model.ValidationResult

class KakaotalkShareIntentClient {

    /** Whether KakaoTalk can receive a share: never through this stand-in. */
    fun isKakaoTalkSharingAvailable(context: Context): Boolean = false

    /** The intent that would open KakaoTalk with [response]'s message: none is built here. */
    fun shareIntent(
        context: Context,
        response: ValidationResult,
        serverCallbackArgs: Map<String, String>? = null,
    ): Intent = throw ClientError(ClientErrorCause.NotSupported, "KakaoTalk sharing is not available")

    companion object {
        /** One client for the process, built on first use. */
        val intentClientLazy: Lazy<Any> = lazy { KakaotalkShareIntentClient() }
    }
}
