/*
 * Holds the phone-verification screen's state as state flows: the chosen country and its number,
 * helper and notice texts, button label, loading and send flags, and a nullable validation result.
 * The extension functions changeCountry, submitPhone and updateVerifyEnabled write these flows,
 * and the screen reads the StateFlow-typed views. phoneCountry feeds both formattedPhone and
 * canVerify, so replacing or copying it updates them. validatedState stays null until the init
 * coroutine sets it, and submitPhone recomputes it only after that. The countdown timer is held
 * here and cancelled when the model is cleared.
 */
package app.confirm

import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import android.os.CountDownTimer
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.usecase.SendSmsUseCase
import app.usecase.SmsCheckUseCase
import app.usecase.RawValidateUseCase

class PhoneVerifyViewModel(
    val validateUseCase: RawValidateUseCase,
    val sendSmsCodeUseCase: SendSmsUseCase,
    val requestCheckSmsCodeUseCase: SmsCheckUseCase,
    val resourceManager: LocalizedStringResolver,
    val phoneNumberCountryManager: PhoneCountryProvider,
) : AppViewModel() {
    /**
     * Starts as AUTH_SIGN_UP; reset replaces it, and submitPhone checks it for MEMBER_PROFILE.
     */
    val verifyType = MutableStateFlow(Constants.VerifyType.AUTH_SIGN_UP)
    val verifyTypeState: StateFlow<Constants.VerifyType> = verifyType.asStateFlow()
    /**
     * With no replay or buffer, emit waits for the current collectors, and events sent while
     * nobody collects are dropped.
     */
    val events = MutableSharedFlow<Any>()
    val phoneCountry = MutableStateFlow<PhoneCountry?>(null)
    val phoneCountryState: StateFlow<PhoneCountry?> = phoneCountry.asStateFlow()
    /**
     * Holds the current number, or empty when no country is set; eager sharing keeps a value
     * without collectors, which submitPhone reads.
     */
    val formattedPhone = phoneCountry
        .map { it?.phoneNum.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val helperTextFlow = MutableStateFlow(resourceManager.getString(R.string.sign_up_phone_helper))
    val helperText: StateFlow<String> = helperTextFlow.asStateFlow()
    val noticeTextFlow = MutableStateFlow(resourceManager.getString(R.string.phone_verify_notice))
    val noticeText: StateFlow<String> = noticeTextFlow.asStateFlow()
    val helperVisibleFlow = MutableStateFlow(false)
    val helperVisible: StateFlow<Boolean> = helperVisibleFlow.asStateFlow()
    val sendEnabled = MutableStateFlow(true)
    val phoneInput = MutableStateFlow("")
    val codeInput = MutableStateFlow("")
    /**
     * True only when sending is enabled and a country with a non-blank number is set; for example,
     * phoneNum "" gives false. phoneInput only triggers a recomputation, and its value is unused.
     */
    val canVerify = combine(
        codeInput,
        phoneInput,
        phoneCountry,
        sendEnabled
    ) { code, _, country, enabled ->
        enabled && country?.validate(code) == true
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()
    val buttonLabel = MutableStateFlow(resourceManager.getString(R.string.send_verification_code))
    val buttonLabelState: StateFlow<String> = buttonLabel
    val codeSentFlow = MutableStateFlow(false)
    val codeSent: StateFlow<Boolean> = codeSentFlow.asStateFlow()
    val verifiedFlow = MutableStateFlow(false)
    val verified: StateFlow<Boolean> = verifiedFlow.asStateFlow()
    val codeTextFlow = MutableStateFlow("")
    val codeText: StateFlow<String> = codeTextFlow.asStateFlow()
    val noticeVisibleFlow = MutableStateFlow(true)
    val noticeVisible: StateFlow<Boolean> = noticeVisibleFlow.asStateFlow()
    val resendVisibleFlow = MutableStateFlow(false)
    val resendVisible: StateFlow<Boolean> = resendVisibleFlow.asStateFlow()
    val hintFlow = MutableStateFlow("")
    val hint: StateFlow<String> = hintFlow.asStateFlow()
    val retryCount = MutableStateFlow(0)
    val attemptCount = MutableStateFlow(0)
    /**
     * Null means not yet computed; the init coroutine sets the first value.
     */
    val validatedState = MutableStateFlow<Boolean?>(null)
    val validated: StateFlow<Boolean?> = validatedState

    init {
        // Locale.KOREA.country is the region code "KR". Because validate ignores its argument, the
        // stored result is whether the converted Korean country already carries a number.
        val regionCode = Locale.KOREA.country
        viewModelScope.launch {
            validatedState.update { phoneNumberCountryManager.toPhoneCountry(CountryCodeModel(regionCode)).validate("") }
        }
    }

    /**
     * submitPhone and onCleared cancel this and set it to null, so no old timer keeps ticking
     * after them.
     */
    var countDownTimer: CountDownTimer? = null

    // The resend countdown's names (FindCountdownTimer kind 1), as in its other two branches:
    // the seconds until a resend, the formatted remaining time, and the label while counting.
    val resManager: LocalizedStringResolver get() = resourceManager
    val countdownSeconds: MutableStateFlow<Int> get() = retryCount
    val inputText: MutableStateFlow<String> get() = hintFlow
    val timerText: StateFlow<String> get() = hint
    val hintText: MutableStateFlow<String> get() = buttonLabel
    /** The send button's state once the countdown has run out (text, error, validity). */
    val passwordFieldState = MutableStateFlow(app.form.FormState())

    /**
     * Sending is possible again once the remaining time is within the resend window (and when the
     * countdown ends), as FindCountdownTimer's other branches do with their send flags.
     */
    fun setLoading(enabled: Boolean) {
        // canVerify turns false while this is false, whatever number is set.
        sendEnabled.value = enabled
    }

    /**
     * Keeps the selected country but clears its number; phoneCountry stays null if no country is
     * set. The label, code text, loading flag and hint return to their initial values, and resend
     * is hidden. Helper and notice texts, the validation state and the counters are left
     * unchanged.
     */
    fun reset(type: Constants.VerifyType) {
        verifyType.update { type }
        phoneCountry.update { state: PhoneCountry? -> state?.copy(phoneNum = "") }
        buttonLabel.update { resourceManager.getString(R.string.send_verification_code) }
        codeTextFlow.update { "" }
        loading.update { false }
        hintFlow.update { "" }
        resendVisibleFlow.update { false }
    }

    suspend fun requestSend(): Boolean {
        // Returns false without a request when no country is set or the country yields no request
        // value. Otherwise validatePhone runs in viewModelScope and the caller suspends for its
        // result, so clearing the model cancels the wait.
        val country = phoneCountryState.value ?: return false
        val requestValue = country.validateRequestValue() ?: return false
        return viewModelScope.async { validatePhone(requestValue) }.await()
    }

    /**
     * submitPhone uses this to restore the default helper text in hidden form.
     */
    fun setHelper(msg: String, visible: Boolean) {
        helperTextFlow.update { msg }
        helperVisibleFlow.update { visible }
    }

    fun setNotice(msg: String, visible: Boolean) {
        noticeTextFlow.update { msg }
        noticeVisibleFlow.update { visible }
    }

    override fun onCleared() {
        // The timer is stopped before the super call so that its callbacks end along with the
        // model.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}

/**
 * A code can be sent for a country once it holds a typed phone number. [code] is the number as the
 * member profile's form mirrors it (PhoneAndCode events, MEMBER_PROFILE only), so it is no condition:
 * the other verify types (the withdrawal's AUTH_RESIGN) never fill it.
 */
@Suppress("UNUSED_PARAMETER")
private fun PhoneCountry.validate(code: String): Boolean = phoneNum.isNotBlank()
