package auth

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginRequester {

    suspend fun login(
        context: Context?,
        isForce: Boolean,
        callback: (Result<Pair<OAuthToken, User>>) -> Unit
    ) {
        // A failure thrown by the login itself or by the success callback is reported once as a failure
        runCatching {
            // The login runs on the IO dispatcher; the callback below runs only after it returns,
            // back on the caller's dispatcher.
            val (token, user) = withContext(
                Dispatchers.IO,
                KakaoLoginRunner(isForce, context!!)
            ) as Pair<OAuthToken, User>
            callback(Result.success(Pair(token, user)))
        }.onFailure {
            callback(Result.failure(it))
        }
    }
}
