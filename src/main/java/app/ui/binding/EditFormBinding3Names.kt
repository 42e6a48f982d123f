package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

// The EditFormBinding3 views under the names InputFormBinding3 (fragment_login_reset_pw) reads, by
// the slots its constructor passes: 11 submit, 2 first field, 7 repeat field, 6 and 1 the message
// lines, 4 and 9 the visibility toggles.
val EditFormBinding3.submitButton: Button get() = confirmButton
val EditFormBinding3.emailEt: AppCompatEditText get() = containerView
val EditFormBinding3.passwordEt: AppCompatEditText get() = secondaryView
val EditFormBinding3.passwordMessageTv: AppCompatTextView get() = headerView
val EditFormBinding3.emailMessageTv: AppCompatTextView get() = titleView
val EditFormBinding3.emailToggleView: View get() = footerView
val EditFormBinding3.passwordToggleView: View get() = primaryView
