package app.results

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Registers a fragment-result listener under [requestKey] on the fragment's parent manager (as
 * androidx's setFragmentResultListener does); [listener] gets the key and the result bundle.
 */
object FragmentResults {
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: Function2<Any?, Any?, Any?>) {
        fragment.setFragmentResultListener(requestKey) { key, bundle -> listener(key, bundle) }
    }
}
