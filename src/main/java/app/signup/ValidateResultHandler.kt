package app.signup

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.launch

/**
 * [SignUpViewModel] 안에서 실행되는 람다를 뽑아 놓은 클래스
 */
class ValidateResultHandler(private val viewModel: SignUpViewModel, private val id: Int) : (Any?) -> Unit {

    override fun invoke(argValue: Any?) {
        when (id) {
            0 -> { // Validation result received: launch a coroutine in the view model scope
                // Fails with ClassCastException unless the argument is a Validate.RS.
                argValue as Validate.RS
                viewModel.viewModelScope.launch { EmitIconLambda(viewModel)() }
            }
            else -> { // Show the message in a one-button dialog
                // Every non-zero id lands here, and the argument must be a String or the cast
                // throws.
                viewModel.showOneButtonDialog(message = argValue as String)
            }
        }
        return
    }
}
