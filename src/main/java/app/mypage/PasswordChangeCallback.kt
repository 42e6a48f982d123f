/*
 * Handles results from the password change screen as a one-argument function, and the type fixed
 * at construction picks the branch.
 */
package app.mypage

import android.view.View
import dialoghost.DialogHostResolver
import app.core.setText
import app.ui.actions.navigateBack
import jalvitro.mobile.ui.screen.my.MyPasswordChangeFragment

// type 0 clears the new password inputs, 1 clears the current password input, any other navigates back
class PasswordChangeCallback(
    private val fragment: MyPasswordChangeFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // Here the argument must be a Boolean: true clears and resets both
                    // new-password fields, and false does nothing.
                    if (p1 as Boolean) {
                        val inputPw = binding.inputPw
                        inputPw.setText("")
                        inputPw.resetToDefault()
                        val inputPwConfirm = binding.inputPwConfirm
                        inputPwConfirm.setText("")
                        inputPwConfirm.resetToDefault()
                    }
                }
                1 -> {
                    // On true the current-password field is cleared, reset and focused again so it
                    // can be re-entered.
                    if (p1 as Boolean) {
                        val inputOriginalPw = binding.inputOriginalPw
                        inputOriginalPw.setText("")
                        inputOriginalPw.resetToDefault()
                        binding.inputOriginalPw.requestFocus()
                    }
                }
                else -> {
                    // The cast needs a View argument, but the view itself is not used, and any
                    // other value throws ClassCastException.
                    p1 as View
                    DialogHostResolver.findController(this).navigateBack()
                }
            }
        }
    }
}
