/*
 * Drives a phone verification form as state flows, most pairing a private mutable flow with a
 * read-only view. Construction loads the phone country for Korea. The shown number is derived from
 * the country flow, and a Boolean state is combined from name, code, country and code-enabled
 * flows. applyVerifyType resets the form, requestAuthCode validates the current country's request
 * value and awaits a task, and onCleared cancels the SMS countdown.
 */
package jalvitro.mobile.ui.component.verify

import Bc.MenuSummaryMapper
import Cb.LoadPhoneCountryTask
import Cb.RequestEnabledCombiner
import Cb.RequestValidationTask
import Cb.SmsCountDownTimer
import D1.FlowUtils
import Fa.CheckSmsCodeUseCase
import Fa.CombinedSourcesLiveData
import Fa.SendSmsCodeUseCase
import Fa.ValidateInputUseCase
import app.coroutines.CoroutineLauncher
import Ne.FlowSource
import flow.ReadOnlyStateFlow
import Ne.SharingModes
import flow.StateFlowFactory
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.members.PhoneCountry
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.util.Locale
import ra.PhoneNumberCountryManager
import resource.ResourceManager

class VerifyPhoneViewModel(
    val validateUseCase: ValidateInputUseCase,
    val sendSmsCodeUseCase: SendSmsCodeUseCase,
    val requestCheckSmsCodeUseCase: CheckSmsCodeUseCase,
    val resourceManager: ResourceManager,
    val phoneNumberCountryManager: PhoneNumberCountryManager
) : BaseViewModel() {

    val _verifyTypeState = StateFlowFactory.createMutableStateFlow(Constants.VerifyType.AUTH_SIGN_UP)
    val verifyTypeState = ReadOnlyStateFlow(_verifyTypeState)
    val _eventsState = StateFlowFactory.createMutableSharedFlow(0, 0, 7)
    val _phoneCountryState = StateFlowFactory.createMutableStateFlow<PhoneCountry?>(null)
    val phoneCountryFlow = ReadOnlyStateFlow(_phoneCountryState)

    /**
     * Starts as an empty string, then follows whatever MenuSummaryMapper derives from the phone
     * country flow while shared in viewModelScope.
     */
    val phoneNumberState = StateFlowFactory.stateIn(
        MenuSummaryMapper(1, _phoneCountryState),
        viewModelScope,
        SharingModes.defaultMode,
        ""
    )

    val _titleState = StateFlowFactory.createMutableStateFlow(resourceManager.getString(2132017552))
    val titleState = ReadOnlyStateFlow(_titleState)
    val _phoneErrorState = StateFlowFactory.createMutableStateFlow(resourceManager.getString(2132017480))
    val phoneErrorFlow = ReadOnlyStateFlow(_phoneErrorState)
    val _phoneErrorVisibleState = StateFlowFactory.createMutableStateFlow(false)
    val phoneErrorVisibleFlow = ReadOnlyStateFlow(_phoneErrorVisibleState)
    val _codeEnabledState = StateFlowFactory.createMutableStateFlow(true)
    val _codeState = StateFlowFactory.createMutableStateFlow("")
    val _nameState = StateFlowFactory.createMutableStateFlow("")

    /**
     * Despite its name this is a Boolean, starting at false, that RequestEnabledCombiner builds
     * from the name, code, country and code-enabled flows; it is separate from the
     * _phoneErrorState text.
     */
    val phoneErrorState = StateFlowFactory.stateIn(
        CombinedSourcesLiveData(
            3,
            arrayOf<FlowSource<*>>(_nameState, _codeState, _phoneCountryState, _codeEnabledState),
            RequestEnabledCombiner(this, null)
        ),
        viewModelScope,
        SharingModes.defaultMode,
        false
    )

    val _loadingState = StateFlowFactory.createMutableStateFlow(false)
    val loadingState = ReadOnlyStateFlow(_loadingState)
    /**
     * Starts from the same string resource that applyVerifyType restores, so a reset returns this
     * title to its initial text.
     */
    val _titleResourceState = StateFlowFactory.createMutableStateFlow(resourceManager.getString(2132017272))
    val titleResourceState = _titleResourceState
    val _sentState = StateFlowFactory.createMutableStateFlow(false)
    val sentState = ReadOnlyStateFlow(_sentState)
    val _checkingState = StateFlowFactory.createMutableStateFlow(false)
    val checkingState = ReadOnlyStateFlow(_checkingState)
    val _codeInputState = StateFlowFactory.createMutableStateFlow("")
    val codeInputState = ReadOnlyStateFlow(_codeInputState)
    val _agreedState = StateFlowFactory.createMutableStateFlow(true)
    val agreedState = ReadOnlyStateFlow(_agreedState)
    val _expiredState = StateFlowFactory.createMutableStateFlow(false)
    val expiredState = ReadOnlyStateFlow(_expiredState)
    val _messageState = StateFlowFactory.createMutableStateFlow("")
    val messageState = ReadOnlyStateFlow(_messageState)
    val attemptState = StateFlowFactory.createMutableStateFlow(0)
    val timerState = StateFlowFactory.createMutableStateFlow(0)
    val _resultState = StateFlowFactory.createMutableStateFlow<Any?>(null)
    val resultState = _resultState

    /**
     * Held so onCleared can cancel it; null while no countdown is held.
     */
    var timer: SmsCountDownTimer? = null

    init {
        // Locale.KOREA.country is the ISO code "KR", so the initial lookup uses Korea whatever the
        // device locale.
        val country = Locale.KOREA.country
        CoroutineLauncher.launch(viewModelScope, null, 0, LoadPhoneCountryTask(this, country, null), 3)
    }

    /**
     * Resets the form for a new verify type: stores the type and clears the phone number but keeps
     * the selected country, so a null country stays null. It also restores the title and clears
     * code input, loading, message and expired. Each flow is updated atomically on its own, not
     * together, so observers may briefly see a mix of old and new values.
     */
    fun applyVerifyType(type: Constants.VerifyType) {
        // Each update retries until its compare-and-set wins
        do {
            val currentType = _verifyTypeState.value
        } while (!_verifyTypeState.compareAndSet(currentType, type))
        do {
            val phoneCountry = _phoneCountryState.value
        } while (!_phoneCountryState.compareAndSet(phoneCountry, phoneCountry?.copy(phoneNumber = "")))
        do {
            val titleResource = _titleResourceState.value
        } while (!_titleResourceState.compareAndSet(titleResource, resourceManager.getString(2132017272)))
        do {
            val codeInput = _codeInputState.value
        } while (!_codeInputState.compareAndSet(codeInput, ""))
        do {
            val loading = _loadingState.value
        } while (!_loadingState.compareAndSet(loading, false))
        do {
            val message = _messageState.value
        } while (!_messageState.compareAndSet(message, ""))
        do {
            val expired = _expiredState.value
        } while (!_expiredState.compareAndSet(expired, false))
    }

    /**
     * Returns false without launching anything when no country is loaded or validateRequestValue
     * yields null; otherwise runs RequestValidationTask in viewModelScope and suspends until its
     * Boolean result.
     */
    suspend fun requestAuthCode(): Boolean {
        val phoneCountry = phoneCountryFlow.value
        val requestValue = phoneCountry?.validateRequestValue() ?: return false
        return CoroutineLauncher.async(viewModelScope, null, 0, RequestValidationTask(this, requestValue, null), 3)
            .awaitValue()
    }

    /**
     * Writes message into the error text flow and stores enabled in _agreedState; the Boolean
     * update retries until FlowUtils.compareAndSetBoolean reports success.
     */
    fun updatePhoneError(message: String, enabled: Boolean) {
        do {
            val current = _phoneErrorState.value
        } while (!_phoneErrorState.compareAndSet(current, message))
        do {
            val current = _agreedState.value
        } while (!FlowUtils.compareAndSetBoolean(current, enabled, _agreedState, current))
    }

    /**
     * Despite its name, this writes code into the title flow and itemClickType into the
     * phone-error visibility flow.
     */
    fun onClickLoginType(code: String, itemClickType: Boolean) {
        do {
            val current = _titleState.value
        } while (!_titleState.compareAndSet(current, code))
        do {
            val current = _phoneErrorVisibleState.value
        } while (!FlowUtils.compareAndSetBoolean(current, itemClickType, _phoneErrorVisibleState, current))
    }

    override fun onCleared() {
        // Cancels the held countdown, if any, and drops the reference before the base class
        // cleanup runs.
        val countDownTimer = timer
        countDownTimer?.cancel()
        timer = null
        super.onCleared()
    }
}
