package app.auth.refresh

import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.common.LocalizedStringResolver
import app.remoteconfig.UserSession
import jalvitro.mobile.domain.model.endpoint.ApiConfiguration
import jalvitro.mobile.domain.model.endpoint.TokenRefreshExceptionHandler
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * The app's OkHttp interceptor: refuses to send while offline, puts the session's headers on every
 * request and, when the server answers 401 to a request that carried an access token, trades the
 * refresh token for new tokens and sends the request once more (see refreshAndRetry).
 */
class NetworkInterceptor(
    val connectivityManager: ConnectivityManager,
    val session: UserSession,
    val resourceProvider: LocalizedStringResolver,
    val networkHostFlavor: ApiConfiguration,
    val tokenRefreshExceptionHandler: TokenRefreshExceptionHandler
) : Interceptor {

    // One refresh at a time: requests that fail together must not spend the same refresh token twice.
    private val refreshLock = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        if (connectivityManager.activeNetwork == null) {
            throw IOException("No network connection")
        }
        val original = chain.request()
        val sentToken = session.getString("access_token")
        val response = chain.proceed(withSessionHeaders(original, session).build())
        if (response.code != 401 || sentToken.isEmpty() || session.getString("refresh_token").isEmpty()) {
            return response
        }
        response.close()
        return runBlocking {
            refreshLock.withLock {
                if (session.getString("access_token") != sentToken) {
                    // Another request refreshed the tokens meanwhile: resend with the new token.
                    chain.proceed(withSessionHeaders(original, session).build())
                } else {
                    proceedWithRefresh(chain as RealInterceptorChain)
                }
            }
        }
    }

    suspend fun refreshToken(chain: RealInterceptorChain): Response = refreshAndRetry(chain)

    companion object {
        /**
         * A builder for request with the session's headers: the access token as a Bearer
         * Authorization header while logged in, and the language the user picked for the app.
         */
        fun withSessionHeaders(request: Request, session: UserSession): Request.Builder {
            val builder = request.newBuilder()
            val accessToken = session.getString("access_token")
            if (accessToken.isNotEmpty()) {
                builder.header("Authorization", "Bearer $accessToken")
            }
            builder.header("Accept-Language", session.getPreferredLanguage())
            return builder
        }
    }
}

/**
 * A value of the session's encrypted store (the tokens live there), "" when missing.
 */
internal fun UserSession.getString(key: String): String =
    (encryptedPrefs.value as SharedPreferences).getString(key, "").toString()
