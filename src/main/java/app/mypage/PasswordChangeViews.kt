package app.mypage

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.ui.binding.InputCardBindingBase
import dialoghost.DialogHostResolver
import jalvitro.mobile.custom.InputView

/*
 * The views PasswordChangeCallback reads on MyPasswordChangeFragment's binding, under the names of
 * its layout version: fragment_my_password_change binds InputFormBinding, whose firstInput shows the
 * current password, secondInput the new one and thirdInput its confirmation.
 */

/** The current-password input. */
val ViewDataBinding.inputOriginalPw: InputView get() = (this as InputCardBindingBase).firstInput

/** The new-password input. */
val ViewDataBinding.inputPw: InputView get() = (this as InputCardBindingBase).secondInput

/** The new-password confirmation input. */
val ViewDataBinding.inputPwConfirm: InputView get() = (this as InputCardBindingBase).thirdInput

/** The NavController of the nav host that holds [fragment] (PasswordChangeCallback goes back with it). */
fun DialogHostResolver.findController(fragment: Fragment): NavController = findNavController(fragment)
