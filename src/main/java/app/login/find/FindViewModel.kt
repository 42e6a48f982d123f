package app.login.find

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import resource.ResourceManager as AppResourceManager
import app.common.PhoneCountryProvider as PhoneNumberCountryManager
import app.api.VerificationRepository
import app.login.find.FindCountdownTimer as ResendCountDownTimer
import app.form.FormState
import app.ui.AppViewModel
import app.usecase.SmsCheckUseCase as RequestCheckSmsUseCase
import app.usecase.SendSmsUseCase
import app.usecase.ValidateUseCase
import app.imagepicker.InputValidators
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.model.component.FindTab
import jalvitro.mobile.ui.screen.login.models.FindResultModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class FindViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    val resManager: AppResourceManager,
    val sendSmsCodeUseCase: SendSmsUseCase,
    val sendEmailCodeUseCase: Lazy<VerificationRepository>,
    val checkEmailCodeUseCase: Lazy<VerificationRepository>,
    val requestCheckSmsCodeUseCase: RequestCheckSmsUseCase,
    val validateUseCase: ValidateUseCase,
    val phoneNumberCountryManager: PhoneNumberCountryManager,
    val resourceManager: AppResourceManager,
) : AppViewModel() {

    private var resendTimer: CountDownTimer? = null

    /** The running validation for each input, so a newer one replaces the older. */
    private val validationJobs = mutableMapOf<MutableStateFlow<FormState>, Job>()

    /** Which account detail is being recovered ("id" or another type). */
    val typeState = savedStateHandle.getStateFlow<String>("bundle_key_type", "id")

    /**
     * "id" maps to ID recovery and any other type maps to password recovery. Eagerly makes the
     * value ready right away.
     */
    val recoverEnabled = typeState.map {
        if (it == "id") Constants.VerifyType.AUTH_RECOVER_ID else Constants.VerifyType.AUTH_RECOVER_PASSWORD
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Constants.VerifyType.AUTH_RECOVER_ID)

    val tabsState = MutableStateFlow(listOf(FindTab.PhoneTab(), FindTab.EmailTab()))

    /**
     * Read once at construction, so later changes to typeState do not update this title.
     */
    private val idTitle: String = if (typeState.value == "id") {
        resManager.getString(2132017611)
    } else {
        resManager.getString(2132017595)
    }

    // ===== ID input =====
    val idInputState = MutableStateFlow(FormState(title = idTitle))
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val idInputFlow = idInputState.asStateFlow()
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val idHintFlow = typeState.map {
        if (it == "id") resManager.getString(2132017611) else resManager.getString(2132017595)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        resManager.getString(2132017611)
    )
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val passwordHintFlow = typeState.map {
        // The code-check button's word (PhoneSignupBinding's secondButton), 확인 for either type.
        resManager.getString(2132017547)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        resManager.getString(2132017547)
    )

    // ===== Tabs =====
    val tabIndexState = MutableStateFlow(0)
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val tabIndexFlow = tabIndexState.asStateFlow()

    val isLoadingState = MutableStateFlow(false)
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val isLoadingFlow = isLoadingState.asStateFlow()

    // ===== Email tab =====
    val emailInputState = MutableStateFlow(
        FormState(title = resManager.getString(2132017558))
    )
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val emailInputFlow = emailInputState.asStateFlow()

    val emailErrorState = MutableStateFlow(resManager.getString(2132017336))
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val emailErrorFlow = emailErrorState.asStateFlow()

    private val isCodeSentFlow = MutableStateFlow(true)
    /**
     * Whether a code may be sent (again): true at first and once the resend countdown
     * (FindCountdownTimer) has passed the retry wait; false during the wait after a send.
     */
    val isCodeSentState get() = isCodeSentFlow

    /**
     * Enabled only for a non-blank, valid email while a code may be sent (isCodeSentFlow), as the
     * phone tab's send is.
     */
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val emailSubmitFlow = combine(
        emailInputFlow, isCodeSentFlow
    ) { email, isCodeSent ->
        email.text.isNotBlank() && InputValidators.isValidEmail(email.text) && isCodeSent
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // ===== Phone tab =====
    val phoneInputState = MutableStateFlow(
        FormState(title = resManager.getString(2132017627))
    )
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val phoneInputFlow = phoneInputState.asStateFlow()

    val countryState = MutableStateFlow(PhoneCountry())
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val countryFlow = countryState.asStateFlow()

    /**
     * The country is combined only so that a country change re-emits; its value does not affect
     * the result.
     */
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val phoneSubmitFlow =
        combine(countryFlow, phoneInputFlow, isCodeSentFlow) { _, phone, isCodeSent ->
            phone.text.isNotBlank() && isCodeSent
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val phoneErrorState = MutableStateFlow(resManager.getString(2132017336))
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val phoneErrorFlow = phoneErrorState.asStateFlow()

    val phoneInputStateAlt = MutableStateFlow(
        FormState(title = resManager.getString(2132017548))
    )
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val phoneInputFlowAlt = phoneInputStateAlt.asStateFlow()

    // ===== Verification code =====
    val resendSecondsState = MutableStateFlow(0)
    val verifyCountState = MutableStateFlow(0)

    val codeInputState = MutableStateFlow("")
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val codeInputFlow = codeInputState.asStateFlow()
    /** The remaining time the countdown last wrote into the code field (logged on every tick). */
    val timerText get() = codeInputFlow

    // ===== Events =====
    val codeSentEvents = MutableSharedFlow<Unit>()
    val codeSentFlow = codeSentEvents.asSharedFlow()

    val navigationEvents = MutableSharedFlow<Pair<Int, android.os.Bundle>>()
    val navigationFlow = navigationEvents.asSharedFlow()

    val toastEvents = MutableSharedFlow<Boolean>()
    val toastFlow = toastEvents.asSharedFlow()

    /**
     * True only while loading and with a non-blank code.
     */
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val emailSubmitEnabled = combine(
        phoneInputFlowAlt,
        isLoadingFlow
    ) { code, isLoading ->
        isLoading && code.text.isNotBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Tab 0 is always enabled, tab 1 needs a non-blank email, and any other index is disabled. The
     * id, phone and code inputs do not change the result.
     */
    @JvmField // read as a field by PhoneSignupBinding (Java)
    val phoneSubmitEnabled : StateFlow<Boolean> = combine(tabIndexFlow, idInputFlow, phoneInputFlow, emailInputFlow, phoneInputFlowAlt) { index, id, phone, email, _ ->
        when (index) {
            0 -> {
               true
            }
            1 -> {
                email.text.isNotBlank()
            }

            else -> false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // The countdown starts when a code was sent (resetCountdowns); codeSentFlow carries the country label's taps,
        // which open the country sheet (CountryPickerLauncher) and start no countdown.
        // The phone country starts at the device language's country (as the sign-up phone step's PhoneInitAction does),
        // so the country label reads "KR+82" before any pick rather than a bare "+".
        PhoneNumberCountryManager.getDefaultCountry()?.let { countryState.value = phoneNumberCountryManager.toPhoneCountry(it) }
    }

    fun buildResultModel(): FindResultModel {
        // Tab 0 is SMS and sends the country calling code plus the phone with hyphens removed, so
        // "010-1234-5678" becomes "01012345678". Any other tab is EMAIL with an empty country and
        // the email text as typed.
        val resultType = if (tabIndexFlow.value == 0) "SMS" else "EMAIL"
        val country = if (tabIndexFlow.value == 0) countryFlow.value.countryCallingCode else ""
        val refer = if (tabIndexFlow.value == 0) {
            phoneInputFlow.value.text.replace("-", "")
        } else {
            emailInputFlow.value.text
        }
        return FindResultModel(resultType, country, refer)
    }

    companion object {
        /** Position of the phone (SMS) tab in [tabsState]. */
        const val TAB_PHONE = 0

        /** Position of the email tab in [tabsState]. */
        const val TAB_EMAIL = 1

        suspend fun validateInput(
            input: String,
            inputState: MutableStateFlow<FormState> ,
            isValid: Boolean,
            vm: FindViewModel,
            validate: Validate.RQ,
            onDuplicateMessage: String,
            successLogMessage: String,
            completionMessage: String
        ) {
            // Invalid input never reaches the server and its title shows completionMessage. A
            // server SUCCESS shows onDuplicateMessage, and any other reply shows the server's
            // message. The raw input is stored either way.
            val result = if (isValid) validateRequest(vm, validate) else Pair(false, completionMessage)
            inputState.update {
                it.copy(
                    text = input,
                    title = when {
                        !isValid -> completionMessage
                        result.first -> onDuplicateMessage
                        else -> result.second
                    },
                )
            }
        }

        /**
         * Java-callable static step for OwnerResumeContinuation, which re-enters it as resumeOwner(vm, arg): no
         * evidence beyond that continuation's shape (view model kept across one suspension, one argument), which
         * matches [validateRequest], the companion's only such step.
         */
        @JvmStatic
        suspend fun resumeOwner(vm: FindViewModel, rq: Validate.RQ) = validateRequest(vm, rq)

        /** Sends [rq] to the server; returns whether it passed and the message to show otherwise. */
        private suspend fun validateRequest(vm: FindViewModel, rq: Validate.RQ): Pair<Boolean, String> {
            val resp = try {
                vm.validateUseCase.repository.api.validation(rq)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Pair(false, vm.resManager.getString(2132017561))
            }
            val body = try {
                // A 200 response reads the typed body. Any other status parses the error body as
                // Validate.RS. A parse failure or exception becomes null, which falls back to the
                // HTTP reason phrase.
                if (resp.code() == 200) {
                    resp.body()
                } else {
                    resp.errorBody()?.string()?.let { Gson().fromJson(it, Validate.RS::class.java) }
                }
            } catch (e: Exception) { null }
            return when (body) {
                null -> Pair(false, resp.message())
                else -> {
                    // Only the exact code "SUCCESS" passes. Other codes show the body's message,
                    // or a fixed string when that message is null.
                    if (body.code == "SUCCESS") Pair(true, "")
                    else Pair(false, (body.message ?: vm.resManager.getString(2132017561)))
                }
            }
        }

        private fun startResendTimer(vm: FindViewModel) {
            // clearErrors sets loading to false, so it has to run before loading is set to true
            // below. Any earlier timer is cancelled so only one countdown runs.
            vm.clearErrors()
            vm.resendTimer?.cancel()
            // resendSecondsState holds seconds, so 180 becomes 180000 ms.
            val millis = (vm.resendSecondsState.value * 1000).toLong()
            val timer = ResendCountDownTimer(vm, millis, 0)
            timer.start()
            vm.resendTimer = timer
            vm.isLoadingState.update { true }
            vm.setVerifyError(vm.resManager.getString(2132017337))
        }

        fun launchValidation(
            vm: FindViewModel,
            inputState: MutableStateFlow<FormState>,
            input: String,
            onDuplicateMessage: String,
            completionMessage: String,
            isValid: Boolean,
            validate: Validate.RQ
        ) {
            vm.validationJobs.remove(inputState)?.cancel()
            vm.validationJobs[inputState] = vm.viewModelScope.launch {
                validateInput(
                    input = input,
                    inputState = inputState,
                    isValid = isValid,
                    vm = vm,
                    validate = validate,
                    onDuplicateMessage = onDuplicateMessage,
                    successLogMessage = "",
                    completionMessage = completionMessage
                )
            }
        }
    }

    // ====== Input handling ======
    fun onTextChanged(viewId: Int, text: CharSequence) {
        val value = text.toString()
        // PhoneSignupBinding passes its fields' ids as numbers: 0x7f0a0336 (name or id), 0x7f0a0332
        // (e-mail) and 0x7f0a0331 (code), pinned under the names below.
        when (viewId) {
            R.id.phone_signup_on_text_changed_2 -> {
                // Editing the id drops any entered code, stops the resend timer and clears errors.
                idInputState.update {
                    it.copy(
                        title = idTitle,
                        text = value,
                        forceFocus = false,
                    )
                }
                resetCodeState()
                clearErrors()
            }
            R.id.edt_email -> {
                emailInputState.update { it.copy(text = value) }
                val appContext = resManager
                val onDuplicateMessage = appContext.getString(2132017558)
                val completionMessage = appContext.getString(2132017819)
                // Each email keystroke starts its own validation. The request carries trimmed text
                // while the state keeps the text as typed.
                val isValid = value.isNotEmpty() && InputValidators.isValidEmail(value)
                launchValidation(
                    vm = this,
                    inputState = emailInputState,
                    input = value,
                    onDuplicateMessage = onDuplicateMessage,
                    completionMessage = completionMessage,
                    isValid = isValid,
                    validate = Validate.RQ(ValidateType.EMAIL, value.trim())
                )
            }

            R.id.phone_signup_on_text_changed -> {
                phoneInputStateAlt.update {
                    it.copy(text = value)
                }
            }
        }
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.et_find_id -> idInputState.update { it.copy(isFocused = hasFocus) }
            R.id.et_email -> emailInputState.update { it.copy(isFocused = hasFocus) }
            R.id.et_phone -> phoneInputState.update { it.copy(isFocused = hasFocus) }
            R.id.et_code -> phoneInputStateAlt.update { it.copy(isFocused = hasFocus) }
        }
    }

    /** Shows [message] under the input of the selected tab. */
    fun setVerifyError(message: String) {
        // Tab 0 shows the message under the phone input; any other index shows it under the email
        // input.
        if (tabIndexFlow.value == 0) {
            phoneErrorState.update { message }
        } else {
            emailErrorState.update { message }
        }
    }

    /** Sends [rq] for server validation; returns whether it passed and the message to show otherwise. */
    suspend fun validateRequest(rq: Validate.RQ): Pair<Boolean, String> = validateRequest(this, rq)

    /** Restarts the resend countdown from the seconds the last send reply gave. */
    fun resetCountdowns() = startResendTimer(this)

    fun clearErrors() {
        isCodeSentFlow.update { true }
        phoneInputStateAlt.update {
            it.copy(
                title = resManager.getString(2132017548),
                text = "",
                forceFocus = false
            )
        }
        isLoadingState.update { false }
    }

    fun resetPhoneForm() {
        phoneInputState.update { it.copy(text = "") }
        phoneErrorState.update { resManager.getString(2132017336) }
        refreshSubmitState()
    }

    fun resetEmailForm() {
        emailInputState.update { it.copy(text = "") }
        emailErrorState.update { resManager.getString(2132017336) }
        refreshSubmitState()
    }

    fun updateSubmitLabel() {
        idInputState.update {
            it.copy(
                forceFocus = true,
                title = resManager.getString(if (typeState.value == "id") 2132018189 else 2132018190)
            )
        }
    }

    fun refreshSubmitState() {
        // Only undoes the title and focus that updateSubmitLabel forced.
        if (idInputState.value.forceFocus) {
            idInputState.update {
                it.copy(title = idTitle, forceFocus = false)
            }
        }
        resetCodeState()
        clearErrors()
    }

    // ====== Lifecycle ======
    override fun onCleared() {
        // Cancels the timer so it stops ticking after the ViewModel is cleared.
        resetCodeState()
        super.onCleared()
    }

    fun resetCodeState() {
        codeInputState.update {""}
        // Nulled after cancel so that a later cancel call is a no-op.
        resendTimer?.cancel()
        resendTimer = null
    }

    /** What the find screen lays out: the selected tab's position. */
    data class ScreenState(val activeTabPosition: Int)

    /** The screen state FindFragment collects; each tab change emits a new one. */
    val state: Flow<ScreenState> = tabIndexFlow.map { ScreenState(it) }

    /** A tab was selected in the screen's tab bar: it becomes the active tab. */
    fun onTabSelected(position: Int) {
        tabIndexState.value = position
    }

    /** The country chosen for the phone number (read by the screen's phone input). */
    val selectedCountry: StateFlow<PhoneCountry?> get() = countryFlow

    /** Navigation requests (action id and arguments) for the screen. */
    val navigation get() = navigationFlow

    /** The phone input's clear button: empties the phone form. */
    fun clearPhone() = resetPhoneForm()

    /** The email input's clear button: empties the email form. */
    fun clearEmail() = resetEmailForm()

    /** The code input's clear button (FindFragment's third input): empties the code field. */
    fun clearPassword() {
        phoneInputStateAlt.update { it.copy(text = "") }
    }

    /** Texts the screen shows as toasts (FindFragment); no evidence beyond that collector of who sends them. */
    val message = MutableSharedFlow<String>()

    /**
     * Validates a typed phone number (LambdaDispatcher kind 15) the way the email field is
     * validated: [launchValidation] with the phone's messages.
     */
    fun checkPhone(
        inputState: MutableStateFlow<FormState>,
        phone: String,
        onDuplicateMessage: String,
        completionMessage: String,
        isValid: Boolean,
        validate: Validate.RQ
    ) = launchValidation(this, inputState, phone, onDuplicateMessage, completionMessage, isValid, validate)
}
