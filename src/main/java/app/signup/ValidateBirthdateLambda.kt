/*
 * Validates a birthdate typed into the view model's emailField. The text is stored at once and a
 * local age check runs, and only if that check passes is the value sent to the server. The verdict
 * is written back into the same field's validity, error flag and label. That work runs in a
 * coroutine launched on viewModelScope, so invoke returns before the server reply arrives.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.imagepicker.InputValidators
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ValidateBirthdateLambda(
    private val viewModel: SignUpInfoViewModel,
    private val birthdate: String
) {

    suspend operator fun invoke() {
        // The text is stored first so that the guarded updates below can tell whether this
        // birthdate is still the current text.
        viewModel.emailField.update { state ->
            state.copy(
                text = birthdate
            )
        }

        // checkAgeAsync yields a pass/fail flag and an optional error string resource. Without a
        // resource the error message becomes an empty string.
        val (isBirthdateValid, errorResId) = InputValidators
            .checkAgeAsync(birthdate)
        val birthdateHint = viewModel.resourceManager.getString(2132017528)
        val birthdateLabel = viewModel.resourceManager.getString(2132017817)
        val errorMessage = errorResId?.let { viewModel.resourceManager.getString(errorResId) }
            ?: ""
        // Dots are removed and then the result is trimmed. For example, " 01.02.2000 " becomes
        // "01022000".
        val rqs = Validate.RQ(
            ValidateType.BIRTHDATE,
            birthdate.replace(".", "").trim()
        )
        viewModel.viewModelScope.launch {
            if (isBirthdateValid) {
                val response = viewModel.validateUseCase.validate(rqs)
                when {
                    response.isSuccessful -> {
                        // Each update leaves the state as it is if the field text has since
                        // changed. This way a late reply for an older date cannot overwrite the
                        // result for a newer one.
                        viewModel.emailField.update { state ->
                            if (state.text != birthdate) state else state.copy(
                                isValid = true,
                                isError = false,
                                label = birthdateHint
                            )
                        }
                    }
                    else -> {
                        // A non-successful response marks the field in error with a fixed label
                        // string rather than a server message.
                        viewModel.emailField.update { state ->
                            if (state.text != birthdate) state else state.copy(
                                isValid = false,
                                isError = true,
                                label = birthdateLabel
                            )
                        }
                    }
                }
            } else {
                // A failed age check skips the network call and shows the validator's own message
                // as the label.
                viewModel.emailField.update { state ->
                    if (state.text != birthdate) state else state.copy(
                        isValid = false,
                        label = errorMessage,
                        isError = true
                    )
                }
            }
        }
    }

}
