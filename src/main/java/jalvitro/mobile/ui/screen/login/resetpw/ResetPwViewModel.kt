/*
 * Holds the state of a two-field password-reset form and decides when it may be submitted. Each
 * keystroke goes through onTextChanged, which stores the text, rechecks the field and, for the
 * password field, also rechecks the confirm field against the new password. Focus changes are
 * written into the same field states, chosen by view id. submitEnabled combines both field states,
 * and onEditorAction reads it to decide whether to emit Unit on resetEventFlow.
 */
package jalvitro.mobile.ui.screen.login.resetpw

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.FindResultModel
import input.InputFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import resource.ResourceManager
import usecase.ResetPasswordUseCase
import app.imagepicker.InputValidators

class ResetPwViewModel(
    savedStateHandle: SavedStateHandle,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val resourceManager: ResourceManager
): BaseViewModel() {
    private val findResultState = savedStateHandle.getStateFlow("FindKey", FindResultModel())

    private val passwordState = MutableStateFlow(InputFieldState(resourceManager.getString(2132017539)))
    val passwordStateFlow = passwordState.asStateFlow()

    private val confirmPasswordState = MutableStateFlow(InputFieldState(resourceManager.getString(2132018196)))
    val confirmPasswordStateFlow = confirmPasswordState.asStateFlow()

    private val passwordVisibleState = MutableStateFlow(false)
    val passwordVisibleStateFlow = passwordVisibleState.asStateFlow()

    private val confirmVisibleState = MutableStateFlow(false)
    val confirmVisibleStateFlow = confirmVisibleState.asStateFlow()

    /**
     * Started eagerly so that .value is current whenever onEditorAction reads it, even when
     * nothing collects the flow. It is true only when both fields are valid, and it starts as
     * false.
     */
    val submitEnabled = combine(passwordState, confirmPasswordState) { password, confirm ->
        password.valid && confirm.valid
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * No replay is set, so an event emitted while nothing collects resetEventFlow is lost.
     */
    private val _resetEvents = MutableSharedFlow<Any?>()
    val resetEventFlow = _resetEvents.asSharedFlow()

    fun onEditorAction(actionId: Int): Boolean {
        Logger.tag("ResetPwViewModel")
        Logger.d()
        if (EditorInfo.IME_ACTION_DONE == actionId && submitEnabled.value) {
            viewModelScope.launch {
                _resetEvents.emit(Unit)
            }
        }
        // Returns false even after emitting, so the action is not marked as handled and the
        // editor's default handling still runs.
        return false
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.tilPassword -> passwordState.update { it.copy(isFocused = hasFocus) }
            R.id.tilConfirmPassword -> confirmPasswordState.update { it.copy(isFocused = hasFocus) }
        }
    }

    fun onTextChanged(id: Int, s: CharSequence) {
        val input = s.toString()
        when(id) {
            R.id.tilPassword -> {
                passwordState.update { it.copy(text = input) }

                // True for an empty input or one of 8 or more characters. For example, "abc" has
                // length 3, which lies in 1..7, so it fails.
                val validLength = input.length !in 1..7
                // An empty input skips the pattern check so that it shows no error. It still stays
                // invalid through the valid rule below.
                val validPattern = if (input.isNotEmpty()) InputValidators.isValidPassword(input) else true

                // The error is set when either check fails, and the message then switches to the
                // other resource string. The valid flag also requires a non-empty input, so ""
                // gives error false and valid false.
                passwordState.update {
                    it.copy(
                        message = resourceManager.getString(
                            if (!validLength || !validPattern) {
                                2132017732
                            } else {
                                2132017539
                            }
                        ),
                        error = !validLength || !validPattern,
                        valid = if (input.isEmpty()) false else validLength && validPattern,
                    )
                }

                //confirm 재검증
                validateConfirmPassword(confirmPasswordStateFlow.value.text)
            }

            R.id.tilConfirmPassword -> {
                confirmPasswordState.update { it.copy(text = input) }

                validateConfirmPassword(input)
            }
        }
    }

    private fun validateConfirmPassword(inputConfirm: String) {
        // Despite its name, this is an equality check against the current password text, and an
        // empty confirm counts as matching. For example, password "abcdefgh" with confirm
        // "abcdefg" gives false, which sets the error. It does not look at whether the password
        // itself is valid; submitEnabled covers that.
        val validLength= if (inputConfirm.isNotEmpty()) inputConfirm == passwordStateFlow.value.text else true
        confirmPasswordState.update {
            it.copy(
                message = resourceManager.getString(
                    if (!validLength) {
                        2132018020
                    } else {
                        2132017550
                    }
                ),
                error = !validLength,
                valid = if (inputConfirm.isEmpty()) false else validLength,
            )
        }
    }
}
