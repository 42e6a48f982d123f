package jalvitro.mobile.ui.screen.login.signup

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.signup.SignUpViewModel
import app.signup.SignUpPhoneViewModel
import app.ui.binding.CardFormBinding
import app.ui.binding.EditFormBinding
import base.onKeyboardHidden

/**
 * The names the sign-up screens use for the views of the bindings DataBinderMapperImpl gives their
 * layouts (fragment_sign_up_input_pw -> EditFormBinding, fragment_sign_up_input_phone_num ->
 * CardFormBinding).
 */

/** The top bar of a sign-up screen: the toolbar inside the fragment's view. */
class SignUpAppBar(private val fragment: Fragment) {

    /** Runs [action] when the bar's navigation (back) icon is clicked. */
    fun setOnNavigationClick(action: () -> Unit) {
        val toolbar = fragment.view?.let { findToolbar(it) } ?: return
        toolbar.setNavigationOnClickListener { action() }
    }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}

val Fragment.appBar: SignUpAppBar
    get() = SignUpAppBar(this)

// Password step: the first field is the password, the second its confirmation (SignUpViewModel
// compares the second with the first).
var EditFormBinding.vm: SignUpViewModel?
    get() = viewModel
    set(value) = setViewModel(value)

val EditFormBinding.etPw: AppCompatEditText
    get() = nameEditText

val EditFormBinding.etPwRe: AppCompatEditText
    get() = emailEditText

// Phone step: as PhoneInputBinding binds them, its second field is the phone number (phoneNumberInput,
// the country watcher) and its first the SMS code (the six-digit watcher); the caption shows the
// countdown (PhoneInputBinding binds inputTextFlow, the formatted remaining time, to it).
var CardFormBinding.vm: SignUpPhoneViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)

val CardFormBinding.etPhoneNum: AppCompatEditText
    get() = emailInput

val CardFormBinding.etCode: AppCompatEditText
    get() = nameInput

val CardFormBinding.tvTimer: AppCompatTextView
    get() = captionText

/** The loading indicator of the phone form: its ProgressBar, added to the form if it has none. */
val CardFormBinding.progress: View
    get() = findProgress(root) ?: ProgressBar(root.context).also {
        it.visibility = View.GONE
        rootLayout.addView(it)
    }

private fun findProgress(view: View): ProgressBar? {
    if (view is ProgressBar) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findProgress(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

// ID step (fragment_sign_up_input_id -> ValidatedInputBinding, a FragmentSignUpInputIdBinding): its one
// field is the ID.
val app.ui.binding.FragmentSignUpInputIdBinding.etId: AppCompatEditText
    get() = emailInput

// Info step (fragment_sign_up_input_info -> MemberFormBinding, a FormBinding): the field whose
// text goes to SignUpInfoViewModel's birth date (text listener 4) and the scroll container.
var app.ui.binding.FormBinding.viewModel: app.signup.SignUpInfoViewModel?
    get() = state
    set(value) = setState(value)

val app.ui.binding.FormBinding.etBirth: AppCompatEditText
    get() = emailField

val app.ui.binding.FormBinding.scrollView: android.widget.ScrollView
    get() = scrollContainer

/**
 * Runs [onHidden] and then [alsoOnHidden] each time the soft keyboard is hidden while the view
 * exists (InputInfoFragment clears the birth field's focus and the window's focus).
 */
fun Fragment.observeKeyboardState(onHidden: () -> Unit, alsoOnHidden: () -> Unit) {
    onKeyboardHidden {
        onHidden()
        alsoOnHidden()
    }
}

/**
 * The terms screen's views as TermsEventCollector reads them: [toolbar] sets the title of the
 * toolbar inside the fragment's view, when the layout has one.
 */
class TermsScreenViews(fragment: Fragment) {
    @JvmField
    val toolbar = TermsToolbar(fragment)
}

class TermsToolbar(private val fragment: Fragment) {
    fun setTitle(title: CharSequence?) {
        val toolbar = fragment.view?.let { findToolbarIn(it) } ?: return
        toolbar.title = title
    }

    private fun findToolbarIn(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbarIn(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
