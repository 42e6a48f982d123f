package app.common

import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.tasks.await

/**
 * Suspends until Firebase App Check returns a token and gives back its string, or null when the
 * call throws.
 */
class AppCheckTokenFetcher {
    suspend fun fetchAppCheckToken(): String? {
        return try {
            // Passing false does not force a refresh, so a still-valid cached token can be
            // returned.
            val tokenResult = FirebaseAppCheck.getInstance().getAppCheckToken(false).await()
            tokenResult.token
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
