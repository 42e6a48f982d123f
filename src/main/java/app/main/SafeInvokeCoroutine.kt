/*
 * Runs a block and catches any Exception: the message goes to the Crashlytics log, skipped if
 * Crashlytics throws IllegalStateException, and the stack trace is printed, so the caller never
 * sees the failure. Throwables that are not Exceptions still propagate.
 */
package app.main

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun safeInvokeCoroutine(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        val message = "ByeEvent Error : ${e.message}"
        if (!TextUtils.isEmpty(message)) {
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
            } catch (ignored: IllegalStateException) {
                // Crashlytics is not available
            }
        }
        e.printStackTrace()
    }
}
