// Stand-in for the Kakao SDK's authorization-code client (not served here): the PKCE verifier and
// the requester the KakaoTalk / Kakao-account logins go through. The settings come from what the
// application stored in CommonUtils at start-up. No Kakao authorization server is served here:
// the account login ends at once with a NotSupported error (nobody is signed in).
package app.config2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import app.common2.CommonUtils
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.security.SecureRandom
import java.util.Base64

object AppSettings {
    private val random = SecureRandom()

    /** The settings as callers reach them lazily (app.core's `settings`): this object. */
    @JvmStatic
    val lazySettings: Lazy<AppSettings> = lazyOf(this)

    /** A fresh PKCE code verifier: 32 random bytes, base64url without padding. */
    @JvmStatic
    fun newCodeVerifier(): String {
        val bytes = ByteArray(32).also { random.nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    @JvmStatic
    fun authCodeRequester(): AuthCodeRequester = AuthCodeRequester(
        CommonUtils.applicationContextInfo ?: error("Kakao SDK is not initialized"),
        CommonUtils.approvalType ?: ApprovalType(),
    )
}

class AuthCodeRequester(
    val applicationInfo: ApplicationContextInfo,
    val approval: ApprovalType,
) {
    val intentResolver = IntentResolver()
    val sdkInfo = SdkInfo(applicationInfo)

    /** Receives TalkAuthCodeActivity's answer and hands the authorization code (or error) to [callback]. */
    fun resultReceiver(callback: (String?, Throwable?) -> Unit): ResultReceiver =
        object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (resultCode == android.app.Activity.RESULT_OK) {
                    val url = resultData?.getString("key.url")?.let(Uri::parse)
                    val code = url?.getQueryParameter("code")
                    if (code != null) callback(code, null)
                    else callback(null, ClientError(ClientErrorCause.Unknown, "No authorization code in ${url ?: "answer"}"))
                } else {
                    @Suppress("DEPRECATION")
                    val error = resultData?.getSerializable("key.exception") as? Throwable
                    callback(null, error ?: ClientError(ClientErrorCause.Cancelled, "Login cancelled"))
                }
            }
        }

    /** Kakao-account login (web): not available here, so [callback] gets a NotSupported error. */
    fun authorizeWithAccount(
        context: Context,
        prompts: List<String>?,
        loginHint: String?,
        scopes: List<String>?,
        nonce: String?,
        channelPublicIds: List<String>?,
        serviceTerms: List<String>?,
        settleId: String?,
        codeVerifier: String?,
        callback: (String?, Throwable?) -> Unit,
    ) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "Kakao account login is not available"))
    }
}

/** Resolves the KakaoTalk login activity: the intent pinned to it, or null when none is installed. */
class IntentResolver {
    fun resolve(context: Context, intent: Intent): Intent? {
        val info = context.packageManager.resolveActivity(intent, 0) ?: return null
        return Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
    }
}

/** The SDK's client header ("KA"), built from the application's identity. */
class SdkInfo(private val info: ApplicationContextInfo) {
    fun header(): String = info.a()
}
