/*
 * Wraps one deferred action as a Runnable whose run switches on kind and casts target and argument
 * to the types that branch expects, so a mismatch throws ClassCastException. Kind 13 copies a
 * sign-up model's phone number into the fragment's email input, and unknown kinds do nothing.
 */
package app.support

import android.view.View
import app.ui.actions.HomeFragmentAction
import app.ui.binding.CardFormBinding
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

/**
 * Runs one of several deferred actions, selected by [kind], on [target] and [argument].
 */
class TaskRunnable
    (
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // The view is hidden before the callback runs; a null argument skips the callback.
            8 -> {
                (target as View).visibility = View.GONE
                (argument as Function0<*>?)?.invoke()
            }
            9 -> {
                (target as View).visibility = View.GONE
                (argument as HomeFragmentAction).invoke()
            }
            13 -> {
                val binding = (target as InputPhoneNumFragment).binding as CardFormBinding

                val phoneNumber = (argument as SignUpBundleModel).phoneNumber

                binding.emailInput.setText(phoneNumber)
            }
        }
    }

}
