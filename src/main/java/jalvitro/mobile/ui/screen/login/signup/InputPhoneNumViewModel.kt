/*
 * Holds the UI state of a sign-up step that takes a phone number and an SMS code. Each input is a
 * MutableStateFlow of InputFieldState with a read-only view, and the submit and next flags are
 * combined from these inputs and kept hot with SharingStarted.Eagerly. One-off toast, dialog,
 * navigation, countdown and finish events go out through SharedFlows. Startup and SMS sending run
 * as action blocks launched in viewModelScope with this instance, and validatePhoneNumber reduces
 * a validation reply to a flag and a message.
 */
package jalvitro.mobile.ui.screen.login.signup

import android.os.CountDownTimer as SmsCountDownTimer
import app.usecase.SmsCheckUseCase as CheckSmsCodeUseCase
import app.usecase.SendSmsUseCase as SendSmsCodeUseCase
import app.usecase.RawValidateUseCase as ValidateInputUseCase
import Yb.InputFieldState
import ac.PhoneInitAction
import ac.SendSmsAction
import kotlinx.coroutines.flow.map
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.members.PhoneCountry
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.Job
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
import app.common.PhoneCountryProvider as PhoneNumberCountryManager
import resource.ResourceManager

class InputPhoneNumViewModel(
    val resManager: ResourceManager,
    savedStateHandle: SavedStateHandle,
    val validateUseCase: ValidateInputUseCase,
    val sendSmsCodeUseCase: SendSmsCodeUseCase,
    val requestCheckSmsCodeUseCase: CheckSmsCodeUseCase,
    val phoneNumberCountryManager: PhoneNumberCountryManager
) : BaseViewModel() {

    /**
     * Backed by SavedStateHandle, so it follows the bundle stored under KEY_WAY and falls back to
     * an empty SignUpBundleModel when nothing is stored.
     */
    val signUpBundle: StateFlow<SignUpBundleModel> =
        savedStateHandle.getStateFlow(KEY_WAY, SignUpBundleModel())
    /**
     * Maps the bundle's provider to a Constants.Provider, using EMPTY when from returns null;
     * eager sharing makes the value current right after construction.
     */
    val provider =
        signUpBundle.map { Constants.Provider.from(it.provider) ?: Constants.Provider.EMPTY }.stateIn(viewModelScope, SharingStarted.Eagerly, Constants.Provider.EMPTY)
    /**
     * Extra gate on submit, set through setButtonEnabled independently of the phone field's
     * validity.
     */
    val _isButtonEnabled = MutableStateFlow(true)
    val _timeLeft = MutableStateFlow(0)
    val _attemptCount = MutableStateFlow(0)

    val phoneNumber = MutableStateFlow("")
    val phoneNumberFlow: StateFlow<String> = phoneNumber.asStateFlow()

    val phoneNumberField = MutableStateFlow(
        InputFieldState(resManager.getString(2132017552))
    )
    val phoneNumberFieldFlow: StateFlow<InputFieldState> = phoneNumberField.asStateFlow()

    val selectedCountry = MutableStateFlow(PhoneCountry())
    val selectedCountryFlow: StateFlow<PhoneCountry> = selectedCountry.asStateFlow()

    /**
     * The country value is ignored, so it only triggers re-evaluation; a non-empty error-free
     * phone field gives true unless the gate is false.
     */
    val isSubmitEnabled = combine(
        selectedCountryFlow,
        phoneNumberFieldFlow,
        _isButtonEnabled
    ) { _, phoneField, isButtonEnabled ->
        !phoneField.hasError && phoneField.value.isNotEmpty() && isButtonEnabled
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    val hintText = MutableStateFlow(resManager.getString(2132017272))
    val hintTextFlow: StateFlow<String> = hintText.asStateFlow()

    val codeField = MutableStateFlow(
        InputFieldState(resManager.getString(2132017480))
    )
    val codeFieldFlow: StateFlow<InputFieldState> = codeField.asStateFlow()

    val isCodeSent = MutableStateFlow(false)
    val isCodeSentFlow: StateFlow<Boolean> = isCodeSent.asStateFlow()

    /**
     * Unlike isSubmitEnabled, this ignores the button gate.
     */
    val isNextEnabled = combine(
        phoneNumberFieldFlow,
        codeFieldFlow
    ) { phoneField, code ->
        val validPhone = !phoneField.hasError && phoneField.value.isNotEmpty()
        val validCode = !code.hasError && code.value.isNotEmpty()
        validPhone && validCode
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    val toastEvents = MutableSharedFlow<String>()
    val toastEventsFlow: SharedFlow<String> = toastEvents.asSharedFlow()

    val _errorMessages = MutableSharedFlow<String>()
    val dialogEventsFlow = _errorMessages
    val _navigationEvents = MutableSharedFlow<String>()
    val navigationEventsFlow = _navigationEvents
    val _countdownEvents = MutableSharedFlow<Long>()
    val countdownEventsFlow = _countdownEvents.asSharedFlow()
    val _finishEvents = MutableSharedFlow<Unit>()
    val finishEventsFlow = _finishEvents
    var countDownTimer: SmsCountDownTimer? = null

    init {
        // Runs after every property initializer above, so the action sees the flows already built.
        viewModelScope.launch(block = PhoneInitAction(this, null))
    }

    /**
     * A single atomic update, so collectors never see the text and error state out of step.
     */
    fun updateCodeField(text: String, hasError: Boolean, isValid: Boolean, messageResId: Int) {
        codeField.update {
            it.copy(
                message = resManager.getString(messageResId),
                value = text,
                hasError = hasError,
                isValid = isValid
            )
        }
    }

    /**
     * Returns the Job so callers can wait on or cancel the send.
     */
    fun sendSmsCode(): Job = viewModelScope.launch(block = SendSmsAction(this, null))

    /**
     * Focus changes on any other view are ignored.
     */
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.tv_phone -> {
                phoneNumberField.update {
                    it.copy(hasFocus = hasFocus)
                }
            }

            R.id.edt_age -> {
                codeField.update {
                    it.copy(hasFocus = hasFocus)
                }
            }
        }
    }

    fun setButtonEnabled(enable: Boolean) {
        _isButtonEnabled.update { enable }
    }

    /**
     * A 200 reply is read from body() and any other status from the error body via Gson. SUCCESS
     * gives (true, ""), any other code gives its message or a fallback string, and when nothing
     * was parsed the HTTP status message is returned. Exceptions from the use case call itself
     * propagate.
     */
    suspend fun validatePhoneNumber(rq: Validate.RQ): Pair<Boolean, String> {
        val response = validateUseCase.validate(rq)
        var phoneData: Validate.RS? = null
        try {
            if (response.code() == 200) {
                phoneData = response.body()
            } else {
                response.errorBody()?.string()?.let { str ->
                    phoneData = Gson().fromJson(str, Validate.RS::class.java)
                }
            }
        } catch (e: Exception) {
            // an unreadable body is treated like a missing one
        }
        val data = phoneData
        return if (data != null) {
            if (data.code == "SUCCESS") {
                Pair(true, "")
            } else {
                Pair(false, data.message ?: resManager.getString(2132017490))
            }
        } else {
            Pair(false, response.message())
        }
    }

    /**
     * Cancels any running countdown so it stops ticking once the view model is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    companion object {
        /**
         * InputPwViewModel and TermsViewModel read the bundle under this same key.
         */
        const val KEY_WAY = "SignUpKey"
    }
}
