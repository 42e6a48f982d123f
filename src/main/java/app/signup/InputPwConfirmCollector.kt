package app.signup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.imagepicker.AppUtils
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The block PwFirstStartedCollector restarts on every STARTED: a confirmed password moves on to the
 * step the view model names (EmitIconLambda's action), handing on the sign-up data under "SignUpKey"
 * with the password as its third field, as the ID step hands on its ID (IdFragmentCollector variant 1).
 * A null bundle is forwarded as null. No evidence beyond PwFirstStartedCollector and IdFragmentCollector.
 */
class InputPwConfirmCollector(
    private val fragment: InputPwFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.signupViewModel
        viewModel.nextEvent.collect { actionId ->
            val bundle = viewModel.signUpBundle?.copy(password = viewModel.passwordFlow.value.text)
            AppUtils.navigateTo(fragment.findNavController(), actionId, bundleOf("SignUpKey" to bundle))
        }
    }
}
