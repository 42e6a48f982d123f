/*
 * Sets a form field's hint, error and validity flags from its input, taking the first matching
 * case: empty input, input with isPhoneInput false, or the view model's validateRequest result.
 */
package app.signup

import app.form.FormState
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ValidateInputCoroutine(
    private val input: String,
    private val flowState: MutableStateFlow<FormState>,
    private val isPhoneInput: Boolean,
    private val viewModel: SignUpPhoneViewModel,
    private val request: Validate.RQ,
    private val empty: String,
    private val phoneRegex: String,
    private val otherRegex: String
) {
    suspend operator fun invoke() {
        when {
            // Empty input is neutral: no error, not valid, hint reset to empty; this case wins
            // even when isPhoneInput is false.
            input.isEmpty() -> flowState.update {
                it.copy(
                    hint = empty,
                    isError = false,
                    isValid = false
                )
            }

            // Non-empty input with isPhoneInput false is an error without calling validateRequest;
            // the hint is phoneRegex, or otherRegex when phoneRegex is empty.
            !isPhoneInput -> flowState.update {
                it.copy(
                    hint = phoneRegex.ifEmpty { otherRegex },
                    isError = true,
                    isValid = false
                )
            }

            else -> {
                // For example, a result of (true, _) gives hint empty, isError false and isValid
                // true, while (false, m) gives hint m and isError true.
                val (matches, message) = viewModel.validateRequest(request)
                flowState.update { curr ->
                    curr.copy(
                        hint = if (matches) empty else message,
                        isError = !matches,
                        isValid = matches
                    )
                }
            }
        }
    }
}
