package app.compat

import androidx.fragment.app.Fragment

/**
 * Registers [onSuccess] for [requestKey]: a screen that sets a result under that key only does so
 * once its job succeeded, so the callback ignores the bundle.
 */
fun Fragment.setFragmentResultListener(requestKey: String, onSuccess: () -> Unit) {
    setFragmentResultListener(requestKey) { _, _ -> onSuccess() }
}
