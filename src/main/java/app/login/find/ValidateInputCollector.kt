/*
 * Validates one form field and writes the result into its FormState. Empty input resets the field,
 * a false what flags an error locally, and otherwise the view model's validateRequest decides.
 */
package app.login.find

import app.form.FormState
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ValidateInputCollector(
    private val value: String,
    private val state: MutableStateFlow<FormState>,
    private val what: Boolean,
    private val viewModel: FindViewModel,
    private val request: Validate.RQ,
    private val validMessage: String,
    private val fallbackValue: String,
    private val fallbackMessage: String,
) {
    suspend fun collect() {
        // Empty input returns before any request, so blank fields never reach validation.
        if (value.isEmpty()) {
            // 입력값이 비어있으면 초기화
            state.update { it.copy(text = validMessage, isError = false, isValid = false) }
            return
        }
        if (!what) {
            state.update {
                val message = fallbackValue.ifEmpty { fallbackMessage }
                it.copy(text = message, isError = true, isValid = false)
            }
            return
        }

        // 유효성 검사 요청
        val (valid, message) = viewModel.validateRequest(request)

        // 검증 결과 반영
        state.update {
            // For example, validateRequest returning (false, "taken") sets text "taken" with
            // isError true; a true result shows validMessage instead of the returned message.
            it.copy(
                text = if (valid) validMessage else message,
                isError = !valid,
                isValid = valid,
            )
        }
    }
}
