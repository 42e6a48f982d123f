package app.signup

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.launch

/**
 * The two answers of the sign-up ID check (ValidateIdTask) on the ID screen's view model, as
 * ValidateResultHandler does for SignUpViewModel: kind 0 takes the accepted result and moves on
 * (eventFlow, which the screen collects to go to the next step); any other kind shows the message
 * in a one-button dialog.
 */
class IdValidateResultHandler(private val viewModel: SignUpViewModel4, private val id: Int) : (Any?) -> Unit {

    override fun invoke(argValue: Any?) {
        when (id) {
            0 -> {
                argValue as Validate.RS
                viewModel.viewModelScope.launch { emitUnit(viewModel) }
            }
            else -> viewModel.showOneButtonDialog(message = argValue as String?)
        }
    }
}
