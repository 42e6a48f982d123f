package app.signup

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.form.FormState
import app.usecase.SendSmsUseCase
import app.usecase.SmsCheckUseCase
import app.usecase.RawValidateUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Phone step of sign-up: the phone number field, the SMS code field (passwordField*), the chosen
 * country, and the resend countdown. Sending the code arms a CountDownTimer (FindCountdownTimer,
 * kind 2) that writes the remaining time into [hint] and re-enables sending when it runs out.
 */
class SignUpPhoneViewModel(
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
    val validateUseCase: RawValidateUseCase,
    val sendSmsCodeUseCase: SendSmsUseCase,
    val requestCheckSmsCodeUseCase: SmsCheckUseCase,
    val resManager: LocalizedStringResolver,
    val phoneNumberCountryManager: PhoneCountryProvider,
) : BaseViewModel() {
    val resourceManager: LocalizedStringResolver get() = resManager

    val phoneFieldState = MutableStateFlow(FormState())
    val phoneFieldFlow: StateFlow<FormState> = phoneFieldState.asStateFlow()
    val passwordFieldState = MutableStateFlow(FormState())
    val passwordFieldFlow: StateFlow<FormState> = passwordFieldState.asStateFlow()

    val countryState = MutableStateFlow(PhoneCountry())
    val countryFlow: StateFlow<PhoneCountry> = countryState.asStateFlow()
    val phoneCountry: StateFlow<PhoneCountry> get() = countryFlow

    /** True once a code was sent for the current number. */
    val termsChecked = MutableStateFlow(false)
    val termsCheckedFlow: StateFlow<Boolean> = termsChecked.asStateFlow()

    /** Message under the code field. */
    val hintText = MutableStateFlow("")
    val hintTextFlow: StateFlow<String> = hintText.asStateFlow()

    /** Remaining time of the countdown, as formatted by the timer. */
    val hint = MutableStateFlow("")
    val inputTextFlow: StateFlow<String> = hint.asStateFlow()

    /** Code lifetime and resend wait, in seconds, from the last send. */
    val countdownSeconds = MutableStateFlow(0)
    val attemptCount = MutableStateFlow(0)
    val retryCount: MutableStateFlow<Int> get() = countdownSeconds

    var timer: CountDownTimer? = null

    /** The input that has the focus, or null (PhoneInputBinding's focus listeners; its inputs carry no ids, so the view itself is kept). */
    val focusedInput = MutableStateFlow<android.view.View?>(null)

    /** Records a focus change of one of the phone step's inputs (no evidence beyond PhoneInputBinding). */
    fun onFocusChanged(view: android.view.View?, hasFocus: Boolean) {
        if (hasFocus) {
            focusedInput.value = view
        } else if (focusedInput.value === view) {
            focusedInput.value = null
        }
    }

    /**
     * The sign-up's provider (SYSTEM for a password sign-up, else the social provider); the phone
     * step's binding shows the provider icon for anything but SYSTEM. Null until the screen sets it
     * from its sign-up arguments (no evidence beyond PhoneInputBinding).
     */
    val signUpBundleState: MutableStateFlow<jalvitro.mobile.domain.constants.Constants.Provider?> = MutableStateFlow(null)

    val sendEnabled = MutableStateFlow(true)
    val buttonText = MutableStateFlow(resManager.getString(R.string.send_verification_code))
    val loading = MutableStateFlow(false)

    /** The typed phone number was checked valid: the send card and the line under it are enabled. */
    val canSubmit: StateFlow<Boolean> = phoneFieldState.map { it.isValid }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** A code was sent and six digits typed: the step's button is enabled. */
    val submitEnabled: StateFlow<Boolean> = combine(termsChecked, passwordFieldState) { sent, code ->
        sent && code.text.length == 6
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val clearChannel = MutableSharedFlow<Unit>()
    val submitChannel = MutableSharedFlow<Unit>()
    val navigationChannel = MutableSharedFlow<Unit>()
    val vmEventFlow = MutableSharedFlow<Unit>()

    // The phone screen's (InputPhoneNumFragment) names for the state above.
    val isLoading: StateFlow<Boolean> get() = loading
    /** The formatted remaining time the countdown writes into [hint]. */
    val remainTime: StateFlow<String> get() = inputTextFlow
    /** Fires each time a code has been sent ([termsChecked] turns true), to move focus to the code. */
    val codeSentEvent get() = termsCheckedFlow.filter { it }
    /** The phone field's error message, or null while the field is not in error. */
    val phoneErrorEvent get() = phoneFieldFlow.map { if (it.isError) it.message else null }

    // No evidence beyond InputPhoneNumFragment: toast messages and requests to leave the screen.
    val errorEvents = MutableSharedFlow<String>()
    val errorEvent = errorEvents.asSharedFlow()
    val backEvents = MutableSharedFlow<Unit>()
    val backEvent = backEvents.asSharedFlow()

    init {
        // The phone step starts on Korea, as PhoneCountryDefaultCoroutine sets it.
        PhoneCountryDefaultCoroutine(this)()
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun updateTimerState(enabled: Boolean) {
        sendEnabled.value = enabled
    }

    fun updateSendButton(label: String, loading: Boolean) {
        buttonText.value = label
        setLoading(loading)
    }

    /** Drops a running countdown and the sent state, so a new code must be requested. */
    fun startCountdown() {
        timer?.cancel()
        timer = null
        termsChecked.value = false
        sendEnabled.value = true
        hint.value = ""
        buttonText.value = resManager.getString(R.string.send_verification_code)
    }

    /** Emits on navigationChannel from viewModelScope (for Java callbacks). */
    fun launchClearErrorEmit(): Job = viewModelScope.launch { clearErrorEmit(this@SignUpPhoneViewModel) }

    fun showOneButtonDialog(title: String?, message: String?, positive: String?, onConfirm: (() -> Any?)?) {
        showAlertDialog(title, message, positive, onConfirm?.let { action -> { action(); Unit } })
    }

    /** Server-side check of the input: whether it passed, and the message to show when not. */
    suspend fun validateRequest(request: Validate.RQ): Pair<Boolean, String> {
        val response = validateUseCase.validate(request)
        val body = response.body()
        val passed = response.isSuccessful && body?.payload?.result == true
        return passed to (body?.message ?: response.message())
    }

    // The names the app.signup phone-step collectors (PhoneNumFragmentCollector) read, mapped onto the
    // state above: the phone field, the SMS code field and the picked country.
    val phoneNumberField: StateFlow<FormState> get() = phoneFieldFlow
    val authCodeField: StateFlow<FormState> get() = passwordFieldFlow
    val phoneCountryFlow: StateFlow<PhoneCountry> get() = countryFlow

    /**
     * The sign-up data gathered by the earlier steps, handed on under "SignUpKey" (the key every step
     * reads; PhoneNumFragmentCollector passes it on with the verified phone).
     */
    val signUpBundle: StateFlow<jalvitro.mobile.ui.screen.login.models.SignUpBundleModel> =
        savedStateHandle.getStateFlow("SignUpKey", jalvitro.mobile.ui.screen.login.models.SignUpBundleModel())

    /** Asks to clear the phone number input (no evidence beyond PhoneNumFragmentCollector index 1). */
    val clearPhoneEvent = MutableSharedFlow<Unit>()

    /** Asks the screen to open the country sheet (no evidence beyond PhoneNumFragmentCollector index 5). */
    val countrySheetEvent = MutableSharedFlow<Unit>()

    fun onClickCountry(): Job = viewModelScope.launch { countrySheetEvent.emit(Unit) }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    companion object {
        /**
         * Puts [value] in the SMS code field with its error and valid flags and the message
         * [msgRes] (PhoneInputBinding as the code is typed: short, complete or empty).
         */
        @JvmStatic
        fun updateFieldError(viewModel: SignUpPhoneViewModel, value: String, isError: Boolean, isValid: Boolean, msgRes: Int) {
            viewModel.passwordFieldState.update {
                it.copy(text = value, isError = isError, isValid = isValid, message = viewModel.resManager.getString(msgRes))
            }
        }
    }
}
