/*
 * Handles a failed token refresh: the code AUTH_TOKEN_VERIFY_ERROR posts a logout event, and any
 * other code is recorded to Crashlytics as a non-fatal exception holding the code and message.
 */
package app.auth.refresh

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.dialog.EventBus
import app.dialog.RootEvent
import jalvitro.mobile.domain.model.endpoint.TokenRefreshExceptionHandler
import jalvitro.mobile.domain.model.network.auth.SignIn

class RefreshExceptionHandler : TokenRefreshExceptionHandler {
    override fun handleRefreshProcessException(response: SignIn.RS) {
        if (response.code == "AUTH_TOKEN_VERIFY_ERROR") {
            EventBus.post(RootEvent.LogoutEvent)
        } else {
            val exception =
                Exception("refresh token expired : ${response.code} / ${response.message}")
            // An IllegalStateException from Crashlytics is swallowed, so a failed report cannot
            // break the refresh path.
            try {
                CrashlyticsLogger.getInstance().recordException(exception)
            } catch (ignored: IllegalStateException) { }
        }
    }
}
