package app.signup

import app.ui.binding.EditFormBinding
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The block PwFirstStartedCollector restarts on every STARTED: while both password fields pass,
 * the confirm (submit) button is enabled. No evidence beyond PwFirstStartedCollector.
 */
class InputPwConfirmCollector(
    private val fragment: InputPwFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.signupViewModel.formValidFlow.collect {
            (fragment.getBinding2() as EditFormBinding).submitButton.isEnabled = it
        }
    }
}
