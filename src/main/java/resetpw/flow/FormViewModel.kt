package resetpw.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.form.FormState
import app.imagepicker.InputValidators
import app.ui.AppViewModel
import app.usecase.RepositoryHolderG4
import jalvitro.mobile.ui.screen.login.models.FindResultModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reset-password form: the new password (emailState, the first field) and its repeat
 * (passwordState), each with a visibility toggle. The find step's result (channel, target, verify
 * code, account id) arrives in the saved state under "FindKey".
 */
class FormViewModel(
    val authHolder: RepositoryHolderG4,
    val resourceProvider: LocalizedStringResolver,
    savedStateHandle: SavedStateHandle,
) : AppViewModel() {
    val findResult: StateFlow<FindResultModel> = savedStateHandle.getStateFlow("FindKey", FindResultModel())

    val emailState = MutableStateFlow(FormState())
    val passwordState = MutableStateFlow(FormState())

    /** The new password field, whose text is sent with the reset request. */
    val formStateFlow: StateFlow<FormState> = emailState.asStateFlow()

    /** Password visibility of the first and the repeat field. */
    val emailSelected = MutableStateFlow(false)
    val passwordSelected = MutableStateFlow(false)
    val pwState: StateFlow<Boolean> = emailSelected.asStateFlow()
    val pwFlow: StateFlow<Boolean> = passwordSelected.asStateFlow()

    /** Both fields filled, the first valid and both equal. */
    val submitEnabled: StateFlow<Boolean> = combine(emailState, passwordState, ValidateInputsLambda(0))
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Navigation destination ids for the fragment. */
    val verifyCodeEvents = MutableSharedFlow<Int>()
    val pwResult: SharedFlow<Int> = verifyCodeEvents.asSharedFlow()

    private val resultEvents = MutableSharedFlow<Boolean>()
    val resetResultFlow: SharedFlow<Boolean> = resultEvents.asSharedFlow()

    /** Checks the new password: empty gives no error, otherwise it must have 8 or more characters and pass the password rule (a refused one shows the rule). */
    suspend fun setResetPwState() {
        emailState.collect { state ->
            val valid = state.text.isNotEmpty() && state.text.length !in 1..7 && InputValidators.isValidPassword(state.text)
            if (valid != state.isValid || (state.text.isNotEmpty() && !valid) != state.isError) {
                val refused = state.text.isNotEmpty() && !valid
                emailState.update { it.copy(isValid = valid, isError = refused, message = if (refused) resourceProvider.getString(jalvitro.mobile.R.string.input_pw_message) else "") }
            }
            checkRepeat()
        }
    }

    /** Checks the repeat field against the new password (a differing one says so). */
    suspend fun setResetPwFlow() {
        passwordState.collect { checkRepeat() }
    }

    private fun checkRepeat() {
        val repeat = passwordState.value.text
        val same = repeat == emailState.value.text
        passwordState.update {
            if (it.isValid == (repeat.isNotEmpty() && same) && it.isError == (repeat.isNotEmpty() && !same)) it
            else it.copy(isValid = repeat.isNotEmpty() && same, isError = repeat.isNotEmpty() && !same,
                message = if (repeat.isNotEmpty() && !same) resourceProvider.getString(jalvitro.mobile.R.string.input_pw_message_2) else "")
        }
    }

    /** Sends the reset request each time the fragment signals a submit. */
    suspend fun operateResultFlow() {
        resultEvents.collect { submit -> if (submit) resetPasswordRequestLambda(this) }
    }

    fun onSubmit() {
        if (submitEnabled.value) viewModelScope.launch { resultEvents.emit(true) }
    }

    /** Leaving the screen drops what was typed. */
    fun onResetPwResult() {
        emailState.value = FormState()
        passwordState.value = FormState()
    }

    /** After the success dialog: back to the log-in screen. */
    fun resetPasswordSuccess() {
        onResetPwResult()
        emitLoginRequired()
    }

    // What FragmentLoginResetPwBindingImpl (fragment_login_reset_pw) reads and calls.
    /** The visibility toggles the binding flips. */
    val mutableEmailSelected get() = emailSelected
    val mutablePasswordSelected get() = passwordSelected

    /** Focus of the new password (et_email) or the repeat field (et_password). */
    fun onFocusChanged(view: android.view.View, hasFocus: Boolean) {
        val state = if (view.id == jalvitro.mobile.R.id.et_password) passwordState else emailState
        state.update { it.copy(isFocused = hasFocus) }
    }

    /** Typed text of the field with view id [id] (et_email: new password, et_password: repeat). */
    fun onTextChanged(id: Int, text: CharSequence) {
        val state = if (id == jalvitro.mobile.R.id.et_password) passwordState else emailState
        state.update { it.copy(text = text.toString()) }
    }

    /** The keyboard's done action submits the form. No evidence beyond FragmentLoginResetPwBindingImpl. */
    fun onEditorAction(actionId: Int) {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) onSubmit()
    }
}
