/*
 * Holds the state of a two-field step in which the first field (inputName) is checked as a
 * password and the second (inputEmail) as its confirmation. Text and focus callbacks write into
 * two MutableStateFlow<FormState> holders. Each edit to the first field re-checks the second,
 * because the second is valid only when it matches the first. formValidFlow folds both states into
 * one Boolean, and two SharedFlows carry one-off continue and icon events to the screen.
 */
package app.signup

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.form.FormState
import app.imagepicker.InputValidators
import app.ui.AppViewModel
import app.usecase.ValidateUseCase
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import resetpw.flow.ValidateInputsLambda

class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    val resourceManager: LocalizedStringResolver,
    val validateUseCase: ValidateUseCase
) : AppViewModel() {

    /**
     * This is null when the saved state has no entry under that key.
     */
    val signUpBundle = savedStateHandle.get<SignUpBundleModel>("SignUpKey")

    val nameState = MutableStateFlow(
        FormState(title = resourceManager.getString(2132017624))
    )
    val nameFlow = nameState.asStateFlow()
    /** The password step's first field is the password (AccountFormBinding validates its text). */
    val passwordFlow get() = nameFlow
    val nameFocused = MutableStateFlow(false)
    val nameFocusedFlow = nameFocused.asStateFlow()

    val emailState = MutableStateFlow(
        FormState(title = resourceManager.getString(2132017625))
    )
    val emailFlow = emailState.asStateFlow()
    val emailFocused = MutableStateFlow(false)
    val emailFocusedFlow = emailFocused.asStateFlow()

    /**
     * Starting eagerly means value holds a result from construction on. It reads false until the
     * combine produces its first result.
     */
    val formValidFlow = combine(
        nameFlow,
        emailFlow,
        transform = ValidateInputsLambda(2)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * This flow and showIconEvents have no replay or buffer. emit suspends until the current
     * collectors take the value, and an event emitted while nothing collects is dropped.
     */
    val continueEvents = MutableSharedFlow<Unit>()
    val continueFlow = continueEvents.asSharedFlow()

    val showIconEvents = MutableSharedFlow<Int>()
    val showIconFlow = showIconEvents.asSharedFlow()

    /** The sign-up screens' names for the flows above (InputPwFragment). */
    // Clicks 3 and 6 of AccountFormBinding flip these: the password / confirmation show toggles.
    val isPwVisible get() = nameFocusedFlow
    val isPwReVisible get() = emailFocusedFlow

    // The password and confirmation field states under the names PwSecondStartedCollector and
    // PwThirdStartedCollector read (the first field is the password, the second its confirmation).
    val passwordStateFlow get() = nameFlow
    val passwordConfirmStateFlow get() = emailFlow
    // Navigation action ids to go on with (EmitIconLambda emits action_emit_icon).
    val nextEvent get() = showIconFlow

    /** Messages shown as a toast on the password screen; no evidence beyond InputPwFragment. */
    val errorEvents = MutableSharedFlow<String>()
    val errorEvent = errorEvents.asSharedFlow()

    /**
     * Dispatches text edits by view id, and ids other than the two inputs are ignored.
     */
    fun onTextChanged(
        viewId: Int,
        s: CharSequence
    ) {
        val text = s.toString()
        when (viewId) {
            R.id.inputName -> {
                nameState.update { state ->
                    state.copy(text = text)
                }
                // Empty counts as not in error, 1 to 7 characters fail outright, and 8 or more go
                // to isValidPassword. For example, "abc" gives isValid false and isError true. ""
                // gives isValid false and isError false, so an untouched field shows no error.
                val isNameValid = when {
                    text.length in 1..7 -> false
                    text.isNotEmpty() -> InputValidators.isValidPassword(text)
                    else -> true
                }

                // The message switches between the field's normal title string and an error
                // string.
                nameState.update { state ->
                    state.copy(
                        isValid = text.isNotEmpty() && isNameValid,
                        isError = !isNameValid,
                        message = if (isNameValid)
                            resourceManager.getString(2132017624)
                        else resourceManager.getString(2132017823)
                    )
                }

                // The second field is valid only while it equals the first, so changing the first
                // re-checks it against the stored second text.
                validateEmail(emailState.value.text)
            }

            R.id.inputEmail -> {
                emailState.update { state ->
                    state.copy(
                        text = text
                    )
                }
                validateEmail(text)
            }
        }
    }

    /**
     * Only records focus inside FormState.isFocused. The separate nameFocused and emailFocused
     * flows are not touched here.
     */
    fun onFocusChanged(
        view: View,
        hasFocus: Boolean
    ) {
        when (view.id) {
            R.id.inputName -> {
                nameState.update { it.copy(isFocused = hasFocus) }
            }

            R.id.inputEmail -> {
                emailState.update { it.copy(isFocused = hasFocus) }
            }
        }
    }

    fun validateEmail(
        text: String
    ) {
        // Valid while empty or equal to the first field's text
        val isEmailValid = when {
            // For example, with a first field of "password1", a second field of "password1" or ""
            // is valid, while "password" is an error. Only a non-empty match sets isValid.
            text.isEmpty() || text == nameState.value.text -> true
            else -> false
        }
        emailState.update { state ->
            state.copy(
                isValid = text.isNotEmpty() && isEmailValid,
                isError = !isEmailValid,
                message = if (isEmailValid)
                    resourceManager.getString(2132017625)
                else resourceManager.getString(2132018188)
            )
        }
    }

}
