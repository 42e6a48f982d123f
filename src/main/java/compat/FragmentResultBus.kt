package compat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Hands a fragment result to whoever listens for [requestKey] on the fragment's parent manager
 * (androidx Fragment.setFragmentResult; ReviewDetailEventHandler).
 */
object FragmentResultBus {
    fun publish(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
