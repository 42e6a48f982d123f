package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports caught failures to Crashlytics (SendSmsCoroutine: `CrashlyticsLogger.instance().log(it)`). */
class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) {

    /** Records [error] as a non-fatal exception. */
    fun log(error: Throwable) = crashlytics.recordException(error)

    companion object {
        /** The logger over the app's Crashlytics instance; throws IllegalStateException before Firebase is set up. */
        fun instance() = CrashlyticsLogger(FirebaseCrashlytics.getInstance())
    }
}
