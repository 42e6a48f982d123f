/*
 * Validates the password and confirmation inputs of the sign-up flow as the user types.
 * onTextChanged stores the text, recomputes the edited field's message, error and validity, then
 * re-checks the confirmation against the current password. isSubmitEnabled is derived from both
 * fields, and onFocusChanged mirrors focus into each field state.
 */
package jalvitro.mobile.ui.screen.login.signup

import app.usecase.RawValidateUseCase as ValidateInputUseCase
import app.imagepicker.InputValidators
import Yb.InputFieldState
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import resource.ResourceManager

class InputPwViewModel(
    savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceManager,
    val validateUseCase: ValidateInputUseCase
) : BaseViewModel() {
    /**
     * Read once at construction under the key InputPhoneNumViewModel uses; null when nothing is
     * stored there.
     */
    val signUpBundle = savedStateHandle.get<SignUpBundleModel>(InputPhoneNumViewModel.KEY_WAY)

    val passwordField = MutableStateFlow(
        InputFieldState(resourceManager.getString(2132017549))
    )
    val passwordFieldFlow: StateFlow<InputFieldState> = passwordField.asStateFlow()

    val isPasswordFocused = MutableStateFlow(false)
    val isPasswordFocusedFlow: StateFlow<Boolean> = isPasswordFocused.asStateFlow()

    val confirmField = MutableStateFlow(
        InputFieldState(resourceManager.getString(2132017550))
    )
    val confirmFieldFlow: StateFlow<InputFieldState> = confirmField.asStateFlow()

    val isConfirmFocused = MutableStateFlow(false)
    val isConfirmFocusedFlow: StateFlow<Boolean> = isConfirmFocused.asStateFlow()

    /**
     * True only when both fields are non-empty and error-free; starts false until the first
     * combination.
     */
    val isSubmitEnabled = combine(
        passwordFieldFlow,
        confirmFieldFlow
    ) { pass: InputFieldState, confirm: InputFieldState ->
        val passOk = !pass.hasError && pass.value.isNotEmpty()
        val confirmOk = !confirm.hasError && confirm.value.isNotEmpty()
        passOk && confirmOk
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    val messageEvents = MutableSharedFlow<String>()
    val messageEventsFlow = messageEvents.asSharedFlow()
    val navigationEvents = MutableSharedFlow<Boolean>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edt_password -> {
                passwordField.update { it.copy(hasFocus = hasFocus) }
            }

            R.id.edt_password_confirm -> {
                confirmField.update { it.copy(hasFocus = hasFocus) }
            }
        }
    }

    /**
     * Ids other than the two password views are ignored.
     */
    fun onTextChanged(viewId: Int, s: CharSequence) {
        val text = s.toString()
        when (viewId) {
            R.id.edt_password -> {
                // Stored first so the following update and updateConfirmError both see the new
                // text.
                passwordField.update { it.copy(value = text) }
                // an empty password is not flagged; otherwise at least 8 characters passing the validator
                val isValid =
                    !((text.length in 1..7) || (text.isNotEmpty() && !InputValidators.isValidPassword(text)))
                // Example: "abc" has length 3, so it gets the error message and hasError. An empty
                // text keeps the default message with no error, but isValid stays false, which
                // keeps submit off.
                passwordField.update {
                    it.copy(
                        message = resourceManager.getString(if (isValid) 2132017549 else 2132017732),
                        hasError = !isValid,
                        isValid = text.isNotEmpty() && isValid
                    )
                }
                // A password change can make an existing confirmation match or stop matching, so
                // the confirmation is re-checked here.
                updateConfirmError(confirmFieldFlow.value.value)
            }

            R.id.edt_password_confirm -> {
                confirmField.update { it.copy(value = text) }
                updateConfirmError(text)
            }
        }
    }

    /**
     * Compares against the password field's current value, so it must run after that value is
     * stored. An empty confirmation is never flagged. Example: password "abcdefgh" with
     * confirmation "abcdefg" gives hasError true and the mismatch message; equal non-empty texts
     * give isValid true.
     */
    fun updateConfirmError(text: String) {
        val match = text.isEmpty() || text == passwordFieldFlow.value.value
        confirmField.update {
            it.copy(
                message = resourceManager.getString(if (match) 2132017550 else 2132018020),
                hasError = !match,
                isValid = text.isNotEmpty() && match
            )
        }
    }
}
