package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

// The FragmentLoginResetPwBinding views under the names FragmentLoginResetPwBindingImpl (fragment_login_reset_pw) reads, by
// the slots its constructor passes: 11 submit, 2 first field, 7 repeat field, 6 and 1 the message
// lines, 4 and 9 the visibility toggles.
val FragmentLoginResetPwBinding.submitButton: Button get() = confirmButton
val FragmentLoginResetPwBinding.emailEt: AppCompatEditText get() = containerView
val FragmentLoginResetPwBinding.passwordEt: AppCompatEditText get() = secondaryView
val FragmentLoginResetPwBinding.passwordMessageTv: AppCompatTextView get() = headerView
val FragmentLoginResetPwBinding.emailMessageTv: AppCompatTextView get() = titleView
val FragmentLoginResetPwBinding.emailToggleView: View get() = footerView
val FragmentLoginResetPwBinding.passwordToggleView: View get() = primaryView
