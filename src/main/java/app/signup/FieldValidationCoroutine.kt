package app.signup

import app.form.FormState
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Validates one sign-up field after its text changed (SignUpInfoViewModel.onFieldTextChanged):
 * empty text clears the field's result, text failing the local check shows [invalidMessage], and
 * text passing it is checked by the server (validateAccount), whose message is shown on failure
 * and [validMessage] on success.
 */
class FieldValidationCoroutine(
    private val text: String,
    private val field: MutableStateFlow<FormState>,
    private val isInputValid: Boolean,
    private val viewModel: SignUpInfoViewModel,
    private val request: Validate.RQ,
    private val title: String,
    private val validMessage: String,
    private val invalidMessage: String,
) {
    suspend operator fun invoke() {
        when {
            text.isEmpty() -> field.update { it.copy(title = title, isError = false, isValid = false, message = "") }
            !isInputValid -> field.update { it.copy(isError = true, isValid = false, message = invalidMessage) }
            else -> {
                val (isValid, message) = viewModel.validateAccount(request)
                // The field may have changed while the request ran: only the reply for the
                // current text is shown.
                field.update {
                    if (it.text != text) it
                    else if (isValid) it.copy(isError = false, isValid = true, message = validMessage)
                    else it.copy(isError = true, isValid = false, message = message)
                }
            }
        }
    }
}
