package app.handlers

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler of a view model's jobs: records the failure in the crash report as
 * "<view model class> -> <message>)", like the other view models' handlers. Every kind reports the
 * same way; [kind] only tells the launch sites apart.
 */
class ViewModelErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val owner: ViewModel,
    val kind: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val report = Exception(owner.javaClass.simpleName + " -> " + exception.message + ")")
        try {
            FirebaseCrashlytics.getInstance().recordException(report)
        } catch (_: IllegalStateException) {
        }
    }
}
