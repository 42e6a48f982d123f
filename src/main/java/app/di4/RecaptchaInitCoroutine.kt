/*
 * Starts client initialization through the application's state manager and reports any exception
 * to Crashlytics rather than letting it reach the caller.
 */
package app.di4

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import jalvitro.mobile.JalviTroApplication
import kotlinx.coroutines.CoroutineScope

class RecaptchaInitCoroutine(private val application: JalviTroApplication) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            application.applicationStateManager.getOrInitClient()
        } catch (exception: Exception) {
            // An IllegalStateException from the reporter itself is swallowed too.
            try {
                CrashlyticsLogger.getInstance().recordException(exception)
            } catch (ignored: IllegalStateException) { /* ignore */ }
        }
    }
}
