/*
 * Applies values from the reset-password view model to the fragment's UI. The kind, fixed for each
 * collector instance, chooses how each value is read.
 */
package resetpw.flow

import dialoghost.DialogHostResolver
import app.imagepicker.AppUtils
import app.ui.binding.FragmentLoginResetPwBinding
import app.ui.extensions.setPasswordVisible
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment
import kotlinx.coroutines.flow.FlowCollector

// Kinds 0 and 1 update the two password fields; any other kind navigates to the emitted destination id.
internal class ResetPwCollector(private val fragment: ResetPwFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 expect Boolean values, and any other type throws
                // ClassCastException.
                val `this` = (value as Boolean)
                (fragment.binding2 as FragmentLoginResetPwBinding).etPw.setPasswordVisible(`this`)
            }

            1 -> {
                val `this` = (value as Boolean)
                (fragment.binding2 as FragmentLoginResetPwBinding).etPwRe.setPasswordVisible(`this`)
            }

            else -> {
                (value as Number).toInt().let { AppUtils.navigateTo(DialogHostResolver.resolve(fragment).navController, it) }
            }
        }
    }
}
