/*
 * Acts as a coroutine exception handler whose integer kind, fixed at construction, picks one
 * reporting route for an uncaught Throwable: a Crashlytics log line built from the message, a
 * Timber error line, a recorded non-fatal exception, or nothing at all. Every Crashlytics call
 * catches IllegalStateException, so a report that fails is dropped instead of being thrown out of
 * the handler. Kinds 0 to 8 each have a branch, and every other value records the Throwable
 * itself.
 */
package app.ui.actions

import android.text.TextUtils
import analysis.error.AuthError2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The element is stored under the key the caller passes. kotlinx.coroutines looks up exception
 * handlers by CoroutineExceptionHandler.Key, so it is found as the handler only when that key is
 * given.
 */
class CrashReportHandler(
    key: CoroutineContext.Key<*>,
    private val kind: Int
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Receives the coroutine context and the uncaught error. The error is not rethrown, so
     * whatever the chosen branch does is the only trace it leaves.
     */
    override fun handleException(context: CoroutineContext, error: Throwable) {
        when (kind) {
            0 -> {
                val message = error.message
                // A null or empty message skips the log, so such an error leaves nothing.
                if (message != null && !TextUtils.isEmpty(message)) {
                    try {
                        FirebaseCrashlytics.getInstance().log(
                            "CrashlyticsUtil : $message"
                        )
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }

            // Kind 1 swallows the error without logging or reporting it.
            1 -> Unit
            // Throwable.toString() gives the class name and the message but no stack trace.
            2 -> Timber.e(error.toString())
            3 -> {
                // A null message becomes an empty string, which the check below then skips, so the
                // result matches kind 0.
                val message = error.message ?: ""
                if (!TextUtils.isEmpty(message)) {
                    try {
                        FirebaseCrashlytics.getInstance().log(
                            "CrashlyticsUtil : $message"
                        )
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }

            4 -> {
                val message = error.message
                // With a null message neither Timber nor Crashlytics sees the error. A non-null
                // but empty message still reaches Timber but not Crashlytics.
                if (message != null) {
                    Timber.e(error.toString())
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            FirebaseCrashlytics.getInstance().log(
                                "CrashlyticsUtil : $message"
                            )
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                }
            }

            5 -> {
                // The prefix makes the string non-empty, so the log always runs, and a null
                // message appears as "Explorer Refresh Error : null".
                val message = "Explorer Refresh Error : " + error.message
                if (!TextUtils.isEmpty(message)) {
                    try {
                        FirebaseCrashlytics.getInstance().log(
                            "CrashlyticsUtil : $message"
                        )
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // Runs after the log call, so the log line is already written when the exception
                // is recorded.
                try {
                    FirebaseCrashlytics.getInstance().recordException(error)
                } catch (ignored: IllegalStateException) {
                }
            }

            6 -> {
                try {
                    FirebaseCrashlytics.getInstance().recordException(error)
                } catch (ignored: IllegalStateException) {
                }
            }

            7 -> {
                // Only error.message is carried into the new AuthError2. The original Throwable is
                // not passed to recordException.
                val failure = AuthError2(
                    "fetchExperimentRemoteConfig Failure(Scope) : ${error.message}",
                    2
                )
                try {
                    FirebaseCrashlytics.getInstance().recordException(failure)
                } catch (ignored: IllegalStateException) {
                }
            }

            // Same log-only route as kind 0.
            8 -> {
                val message = error.message
                if (message != null && !TextUtils.isEmpty(message)) {
                    try {
                        FirebaseCrashlytics.getInstance().log(
                            "CrashlyticsUtil : $message"
                        )
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }

            else -> try {
                // Any kind outside 0 to 8 records the Throwable as a non-fatal exception.
                FirebaseCrashlytics.getInstance().recordException(error)
            } catch (ignored: IllegalStateException) {
            }
        }
    }
}
