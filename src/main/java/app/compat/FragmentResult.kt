package app.compat

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.LifecycleAwareResultListener
import androidx.fragment.app.U_2
import androidx.lifecycle.Lifecycle
import app.remoteconfig.ListenerWrapper

/**
 * Delivers at once to a listener whose lifecycle is at least STARTED. Otherwise the result is
 * stored under requestKey, replacing any earlier undelivered one.
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle){
    val fm = parentFragmentManager
    val listener = fm.mResultListeners[requestKey]
    if (listener != null && listener.mLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        listener.mListener.onFragmentResult(requestKey, result)
    } else {
        fm.mResults[requestKey] = result
    }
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

    val resultListener = ListenerWrapper(listener)

    val lifecycle = this.lifecycle
    if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
        return
    }

    val observer: U_2 =
        U_2(fm, requestKey, resultListener, lifecycle)
    // Remove whatever was set before (if anything) and add the new one
    val previous = fm.mResultListeners.put(
        requestKey, LifecycleAwareResultListener(
            lifecycle, resultListener, observer
        )
    )
    previous?.mLifecycle?.removeObserver(previous.mObserver)
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
        Log.v(
            "FragmentManager",
            "Setting FragmentResultListener with key $requestKey" +
                    " lifecycleOwner $lifecycle and listener $resultListener"
        )
    }
    lifecycle.addObserver(observer)
}
