package app.di

import app.logging.Logger2
import app.remoteconfig.UserSession
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's log lines to the app's debug log, only while the session is in developer mode.
 */
internal class HttpLogger(private val preferenceManager: UserSession) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (preferenceManager.isDeveloperMode()) {
            Logger2.d(message)
        }
    }
}
