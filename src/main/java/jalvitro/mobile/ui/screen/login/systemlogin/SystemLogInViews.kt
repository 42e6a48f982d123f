package jalvitro.mobile.ui.screen.login.systemlogin

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.dialog.EventBus as DialogEventBus
import app.dialog.MoveAction
import app.explore.TitleBarViewModel
import app.ui.AppViewModel
import app.ui.binding.PasscodeLoginBinding
import jalvitro.mobile.ui.MainActivity

/**
 * The passcode login screen's two fields (PasscodeLoginBinding: passcodeInput is the id, passwordInput
 * the password), as loginevents.SystemLogInEventHandler treats them: clearing wipes the password,
 * hiding the keyboard hides it from both fields' windows.
 */
class PasscodeFields(private val binding: PasscodeLoginBinding) {

    /** Wipes the entered password (SystemLogInEventHandler kind 1). */
    fun clearText() {
        binding.passwordInput.setText("")
    }

    /** Hides the soft keyboard from the id and password fields (SystemLogInEventHandler kind 2). */
    fun hideKeyboard() {
        listOf(binding.passcodeInput, binding.passwordInput).forEach { field ->
            val imm = field.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(field.windowToken, 0)
        }
    }
}

val PasscodeLoginBinding.passcode: PasscodeFields
    get() = PasscodeFields(this)

/** Navigates by [directions]: posts its action id and arguments on the app's event bus, as MoveAction does. */
fun TitleBarViewModel.navigate(directions: NavDirections) {
    DialogEventBus.post(MoveAction(directions.actionId, directions.arguments))
}

/**
 * Shows the activity's loading overlay while the shared loading flag ([AppViewModel.loadingStatus],
 * which view models set through showLoading/hideLoading) is on, and passes each change to [onChanged].
 */
fun Fragment.setupLoadingObserver(onChanged: (Boolean) -> Unit, viewModel: AppViewModel? = null) {
    val model = viewModel ?: (this as? app.ui.BaseStatefulFragment)?.navigator ?: return
    model.loadingStatus.status.observe(viewLifecycleOwner) { visible ->
        (activity as? MainActivity)?.setLoadingVisible(visible == true)
        onChanged(visible == true)
    }
}
