package app.signup

import app.imagepicker.InputValidators
import kotlinx.coroutines.flow.update

/**
 * Stores the birth date text and validates it once it holds a full date (8 digits, "yyyyMMdd"
 * after dots and dashes are dropped, as buildSignUpRequest sends it): an invalid calendar date or
 * an age under 14 shows the matching message; shorter text shows no result yet.
 */
class BirthDateTextCoroutine(
    private val viewModel: SignUpInfoViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        val field = viewModel.birthDateField
        field.update { it.copy(text = text) }
        val digits = text.replace("-", "").replace(".", "")
        if (digits.length < 8) {
            field.update { it.copy(isError = false, isValid = false, message = "") }
            return
        }
        val (isValid, messageRes) = InputValidators.checkAgeAsync(digits)
        val message = messageRes?.let { viewModel.strings.getString(it) } ?: ""
        field.update {
            if (it.text != text) it else it.copy(isError = !isValid, isValid = isValid, message = message)
        }
    }
}
