/*
 * Receives a Kakao login result as a token and an error, and either starts a profile request
 * carrying the waiting continuation or resumes it with the error.
 */
package auth

import app.kakao.KakaoClients
import app.ui.actions.CallbackDispatcher
import app.userauth.ProfileResponseCallback
import auth.UserCallback
import com.kakao.sdk.auth.model.OAuthToken
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class KakaoTokenCallback(
    val continuation: CancellableContinuation<Any?>
) : Function2<OAuthToken?, Throwable?, Unit> {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        when {
            token != null -> {
                // With a token, the continuation and token go to UserCallback behind a profile
                // request, and this method does not resume the continuation itself.
                val userCallback = UserCallback(continuation, token)
                val repository = KakaoClients.userRepository()
                val dispatcher = CallbackDispatcher(userCallback, 3)
                // Fetch the user once a token has been issued
                repository.api.me(true, null).enqueue(ProfileResponseCallback(dispatcher))
            }
            // An error resumes the continuation only while it is still active; if both arguments
            // are null, nothing happens and the coroutine stays suspended.
            error != null -> if (continuation.isActive) continuation.resumeWithException(error)
        }
    }
}
