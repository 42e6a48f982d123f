package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Runs [action] on system back while [fragment]'s view is alive (in place of the default back),
 * as WriteReviewFragment's setBackCallback(this, SwitchAction(binding, 15)) asks.
 */
fun setBackCallback(fragment: Fragment, action: () -> Any?) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(
        fragment.viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        },
    )
}
