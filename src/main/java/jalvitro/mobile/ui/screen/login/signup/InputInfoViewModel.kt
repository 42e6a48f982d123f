/*
 * Drives the sign-up personal-info form: name, email and phone field states, a sex selection, and
 * the country known at construction. These are combined into submitEnabled. onTextChanged stores
 * each keystroke, and for name and email it runs a local format check; only when that passes does
 * it ask the server through validate, whose answer is written back only if the field text has not
 * changed meanwhile. buildSignUpRequest then assembles SignUp.RQ from these states, the saved
 * sign-up bundle, the device token and the AppsFlyer ID.
 */
package jalvitro.mobile.ui.screen.login.signup

import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.auth.SignUp
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.validate.Validate
import jalvitro.mobile.domain.model.validate.ValidateType
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import input.InputFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import manager.PhoneNumberCountryManager
import resource.ResourceManager
import usecase.ValidateInputUseCase
import app.imagepicker.InputValidators

@Suppress("DEPRECATION")
class InputInfoViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
    private val validateUseCase: ValidateInputUseCase,
    phoneNumberCountryManager: PhoneNumberCountryManager
): BaseViewModel() {
    val signUpBundleState = savedStateHandle.getStateFlow("SignUpKey", SignUpBundleModel())
    /**
     * Started eagerly so that providerState.value already holds the bundle's provider when
     * buildSignUpRequest reads it.
     */
    private val providerState = signUpBundleState.map { it.provider }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Constants.Provider.EMPTY)

    private val countryCodeState = MutableStateFlow(
        phoneNumberCountryManager.currentCountry())
    /**
     * A null country maps to "". With WhileSubscribed, the mapping only runs while something
     * collects the flow.
     */
    val countryCodeFlow = countryCodeState.map { it?.countryCallingCode.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val _navigationEvents = MutableSharedFlow<Any?>()
    val navigationEventFlow = _navigationEvents.asSharedFlow()

    private val nameState = MutableStateFlow(InputFieldState(resourceManager.getString(2132017536)))
    val nameStateFlow = nameState.asStateFlow()

    val emailState = MutableStateFlow(InputFieldState(resourceManager.getString(2132017488)))
    val emailStateFlow = emailState.asStateFlow()

    val phoneState = MutableStateFlow(InputFieldState(resourceManager.getString(2132017462)))
    val phoneStateFlow = phoneState.asStateFlow()

    val sexState = MutableStateFlow(MemberSexType.NONE)

    private val _submitEvents = MutableSharedFlow<Any?>()
    val submitEventFlow = _submitEvents.asSharedFlow()

    /**
     * All five conditions must hold. Name and email become valid only after the asynchronous
     * server check succeeds, so this can lag the typed text.
     */
    val submitEnabled = combine(
        countryCodeState, nameState, phoneState, emailState, sexState
    ) { country, name, phone, email, sex ->
        country != null && name.valid && phone.valid && email.valid && sex != MemberSexType.NONE
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    private suspend fun buildSignUpRequest(): SignUp.RQ {
        // A null token or AppsFlyer ID becomes an empty string instead of failing the request.
        val deviceToken = getFcmToken().orEmpty()
        val adid = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext).orEmpty()
        val provider = providerState.value
        val memberEmail = emailState.value.text
        // Separators are stripped, so "010-1234.5678" is sent as "01012345678".
        val telNo = phoneState.value.text
            .replace("-", "")
            .replace(".", "")
        val memberName = nameState.value.text
        // The request carries the enum constant's name in upper case, not the enum itself.
        val sexType = sexState.value.name.uppercase()
        val signupData = signUpBundleState.value
        // The request holds both this country's code and the bundle's country code and calling
        // code, which may differ.
        val phoneCountry = countryCodeState.value
        return SignUp.RQ(
            provider,
            memberName, telNo, memberEmail, sexType,
            signupData.mobileProviderType, signupData.ci, signupData.di, deviceToken, signupData.deviceId,
            adid,
            phoneCountry?.countryCode, signupData.country.countryCode, signupData.country.countryCallingCode
        )
    }

    // Asks the server whether the value is accepted; returns the result and the message to show
    private suspend fun validate(rq: Validate.RQ): Pair<Boolean, String> {
        val response = validateUseCase(rq)
        // A 200 response uses its body, and any other code has its error body parsed as JSON into
        // Validate.RS. Any exception while reading or parsing gives null.
        val result: Validate.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Validate.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // Only the code "SUCCESS" passes. Any other code fails with the server's message or the
        // fallback resource string. A null result fails with the HTTP response message.
        return if (result != null) {
            if (result.code == "SUCCESS") {
                Pair(true, "")
            } else {
                Pair(false, result.message ?: resourceManager.getString(2132017490))
            }
        } else {
            Pair(false, response.message())
        }
    }

    fun onTextChanged(id: Int, s: CharSequence) {
        val input = s.toString()
        when(id) {
            R.id.tilSignUpPhone -> viewModelScope.launch {
                // The phone number counts as valid as soon as it is non-empty, and no format or
                // server check is made.
                phoneState.update { it.copy(text = input, valid = input.isNotEmpty()) }
            }
            R.id.tilSignUpName -> {
                nameState.update { it.copy(text = input) }
                val nameMessage = resourceManager.getString(2132017536)
                val nameIsInvalid = resourceManager.getString(2132017730)
                // The name must be 2 to 50 characters long and pass isValidName; for example, "A"
                // fails here, so no request is sent.
                val isValid = if (input.length in 2..50) {
                    InputValidators.isValidName(input)
                } else false
                // The server receives the trimmed text, while the local checks above use the
                // untrimmed input.
                val validateRQ = Validate.RQ(ValidateType.NAME, input.trim())
                viewModelScope.launch {
                    val (available, message) = if (isValid) validate(validateRQ) else Pair(false, nameIsInvalid)
                    nameState.update {
                        // This drops stale answers. If "ab" is sent and the user then types "abc",
                        // the reply for "ab" arrives when the text is "abc", so the state is left
                        // unchanged.
                        if (it.text != input) it else it.copy(
                            message = if (available || input.isEmpty()) nameMessage else message,
                            error = !available && input.isNotEmpty(),
                            valid = available,
                        )
                    }
                }
            }
            R.id.tilSignUpEmail -> {
                emailState.update { it.copy(text = input) }
                val emailMessage = resourceManager.getString(2132017488)
                val emailMessageValidate = resourceManager.getString(2132017728)
                // Any non-empty input that passes isValidEmail goes on to the server check. An
                // empty input fails locally, but it keeps the default message and shows no error.
                val isValid = if (input.isNotEmpty()) {
                    InputValidators.isValidEmail(input)
                } else false
                val validateRQ = Validate.RQ(ValidateType.EMAIL, input.trim())
                viewModelScope.launch {
                    val (available, message) = if (isValid) validate(validateRQ) else Pair(false, emailMessageValidate)
                    emailState.update {
                        if (it.text != input) it else it.copy(
                            message = if (available || input.isEmpty()) emailMessage else message,
                            error = !available && input.isNotEmpty(),
                            valid = available,
                        )
                    }
                }
            }
            else -> {}
        }
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Only these three view ids are handled; focus changes on any other view are ignored.
        when (view.id) {
            R.id.tilSignUpName -> nameState.update { it.copy(isFocused = hasFocus) }
            R.id.tilSignUpEmail -> emailState.update { it.copy(isFocused = hasFocus) }
            R.id.tilSignUpPhone -> phoneState.update { it.copy(isFocused = hasFocus) }
        }
    }

}
