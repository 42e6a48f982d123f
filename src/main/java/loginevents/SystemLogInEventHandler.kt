/*
 * Turns flow values into actions on the log-in fragment's binding views. Each runner builds a new
 * instance with a fixed kind on every lifecycle restart, and emit casts the value to the type that
 * kind expects.
 */
package loginevents

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.imagepicker.AppUtils
import app.ui.extensions.setPasswordVisible
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment
import kotlinx.coroutines.flow.FlowCollector
import dialoghost.DialogHostResolver

/**
 * Handles values emitted for the system log-in screen; [kind] selects the handling:
 * 0 toggles the password field, 1 clears it, 2 hides the keyboard, any other value navigates.
 */
class SystemLogInEventHandler(
    private val fragment: SystemLogInFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException out of emit.
                val showPassword = value as Boolean
                fragment.binding.etPw.setPasswordVisible(showPassword)
            }
            1 -> {
                // The emitted value is ignored, so every emission empties the field.
                fragment.binding.etPw.setText("")
            }
            2 -> {
                val hide = value as Boolean
                // A false value does nothing; true hides the keyboard for both the id and password
                // windows, each through its own view's context.
                if (hide) {
                    val imm1 = fragment.binding.etId.context
                        .getSystemService("input_method") as InputMethodManager
                    imm1.hideSoftInputFromWindow(fragment.binding.etId.windowToken, 0)
                    val imm2 = fragment.binding.etPw.context
                        .getSystemService("input_method") as InputMethodManager
                    imm2.hideSoftInputFromWindow(fragment.binding.etPw.windowToken, 0)
                }
            }
            else -> {
                // Generic arguments are erased, so only Pair itself is checked here; fragmentId
                // and the nullable args go unchanged to navigateTo.
                val pair = value as Pair<Int, Bundle?>
                val (fragmentId, args) = pair
                val dialogHost = DialogHostResolver.resolve(fragment)
                AppUtils.navigateTo(dialogHost.navController, fragmentId, args)
            }
        }
    }
}
