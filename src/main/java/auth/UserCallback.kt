package auth

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Gets the profile fetched after a Kakao token was issued (through CallbackDispatcher kind 3) and
 * resumes the login with the token and the user, the pair LoginRequester takes apart.
 */
class UserCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val token: OAuthToken,
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        // The continuation may already be done (cancelled login); resuming it again would throw.
        if (!continuation.isActive) return
        if (user != null) continuation.resume(Pair(token, user))
        else continuation.resumeWithException(IllegalStateException("Kakao user is null"))
    }
}
