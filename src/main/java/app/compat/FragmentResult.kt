package app.compat

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle

/**
 * Delivers at once to a listener whose lifecycle is at least STARTED. Otherwise the result is
 * stored under requestKey, replacing any earlier undelivered one.
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle){
    val fm = parentFragmentManager
    // The manager delivers at once to a STARTED listener and stores the result otherwise.
    fm.setFragmentResult(requestKey, result)
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
        Log.v(
            "FragmentManager",
            "Setting fragment result with key $requestKey and result $result"
        )
    }
}

/**
 * A destroyed lifecycle registers nothing. A new listener replaces the previous one for the same
 * key, and the old observer is removed from its own lifecycle.
 */
fun Fragment.setFragmentResultListener(
    requestKey: String,
    listener: (requestKey: String, result: Bundle) -> Unit
) {
    val fm = parentFragmentManager

    val resultListener = FragmentResultListener { key, bundle -> listener(key, bundle) }

    val lifecycle = this.lifecycle
    if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
        return
    }

    // Remove whatever was set before (if anything) and add the new one
    fm.setFragmentResultListener(requestKey, this, resultListener)
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
        Log.v(
            "FragmentManager",
            "Setting FragmentResultListener with key $requestKey" +
                    " lifecycleOwner $lifecycle and listener $resultListener"
        )
    }
}

/**
 * The same registration with a CallbackDispatcher as the listener (Java callers such as
 * RegisterResultCoroutine pass one; its kind decides how the result is handled).
 */
fun Fragment.setFragmentResultListener(
    requestKey: String,
    listener: app.ui.actions.CallbackDispatcher
) = setFragmentResultListener(requestKey) { key: String, bundle: Bundle -> listener.invoke(key, bundle); Unit }
