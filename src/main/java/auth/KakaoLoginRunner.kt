/*
 * Logs a user in with Kakao as a suspend function that a coroutine scope can invoke: it first
 * sends a logout request, then suspends until a KakaoTokenCallback resumes the continuation. When
 * useKakaoTalk is set, it checks that an activity answers the KakaoTalk login intent, adds a
 * SHA-256 code challenge built from a fresh code verifier, and starts that activity. Otherwise it
 * asks the auth-code requester to authorize with an account. Both paths wrap the token callback in
 * a SaveTokenCallback that holds the verifier, and setup failures are routed into that same
 * wrapper.
 */
package auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import app.config2.AppSettings
import app.kakao.KakaoClients
import app.kakao.KakaoSdkLog
import app.network2.CallbackBridge
import app.ui.actions.FunctionDispatcher
import app.userauth.LogoutResponseCallback
import userauth.SaveTokenCallback
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.security.MessageDigest

class KakaoLoginRunner(
    val useKakaoTalk: Boolean,
    val context: Context
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = KakaoClients.userRepository()
        val logoutCallback = FunctionDispatcher(5)
        // Drop any previous session before logging in again
        repository.api.logout().enqueue(LogoutResponseCallback(repository, logoutCallback, 0))
        val requestId = context
        return suspendCancellableCoroutine<Any?> { cont ->
            val cb = KakaoTokenCallback(cont)
            if (useKakaoTalk) {
                KakaoClients.userRepository()
                val nonce = AppSettings.newCodeVerifier()
                val kakao = AppSettings.authCodeRequester()
                val b = SaveTokenCallback(cb, nonce, 1)
                val appInfo = kakao.applicationInfo

                val s = Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
                    .addCategory(Intent.CATEGORY_DEFAULT)
                // resolve returns null when no activity matches the intent, and then the wrapper
                // gets a NotSupported ClientError instead of anything being launched.
                if (kakao.intentResolver.resolve(requestId, s) != null) {
                    try {
                        val appKey = appInfo.b()
                        val protocol = appInfo.c()
                        val sdkVersion = kakao.sdkInfo.header()
                        val bundle = Bundle()
                        val prompts = kakao.approval.type()
                        if (prompts != null) bundle.putString("approval_type", prompts)
                        // The challenge is added only when a verifier was produced; with a null
                        // verifier the bundle carries at most approval_type.
                        nonce?.let { n ->
                            val bytes = n.toByteArray(Charsets.UTF_8)
                            val md = MessageDigest.getInstance("SHA-256")
                            val digest = md.digest(bytes)
                            // Flag value 11 combines the Base64 URL_SAFE, NO_WRAP and NO_PADDING
                            // flags, giving the unpadded base64url text that the S256 method uses.
                            val challenge = Base64.encodeToString(digest, 11)
                            bundle.putString("code_challenge", challenge)
                            bundle.putString("code_challenge_method", "S256")
                        }
                        val intent = CallbackBridge.createLoginIntent(
                            requestId, 10012, appKey, protocol, sdkVersion, bundle, kakao.resultReceiver(b)
                        )
                        requestId.startActivity(intent)
                    } catch (th: Throwable) {
                        // Any throwable raised while building or starting the intent is logged and
                        // passed to the wrapper with a null token, the same path a login error
                        // takes.
                        KakaoSdkLog.error(th)
                        b.invoke(null, th)
                    }
                } else {
                    b.invoke(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"))
                }
            } else {
                KakaoClients.userRepository()
                val nonce = AppSettings.newCodeVerifier()
                AppSettings.authCodeRequester().authorizeWithAccount(
                    requestId, null, null, null, null, null, null, null,
                    nonce,
                    SaveTokenCallback(cb, nonce, 0)
                )
            }
            // The cancellation handler is empty, so cancelling the waiting coroutine does not stop
            // a login activity or request that has already started.
            cont.invokeOnCancellation { }
        }
    }
}
