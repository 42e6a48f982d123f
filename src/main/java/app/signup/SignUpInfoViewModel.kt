/*
 * Holds the sign-up info step's form and builds the sign-up request from it. Name, birth date and
 * email are FormState flows, while country and sex are plain state flows. Each text change stores
 * the text and launches a validation coroutine: BirthDateTextCoroutine checks the date locally,
 * and FieldValidationCoroutine runs a local check, then the server check in validateAccount, for
 * email and name. canSubmit combines the five values for the submit button. buildSignUpRequest
 * reads every field's current value together with the bundle handed on under "SignUpKey", so it
 * reflects whatever the form holds when it is called.
 */
package app.signup

import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.form.FormState
import app.imagepicker.InputValidators
import app.ui.AppViewModel
import app.usecase.RawValidateUseCase
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.network.auth.SignUp
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class SignUpInfoViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    resourceManager: LocalizedStringResolver,
    validateUseCase: RawValidateUseCase,
    phoneNumberCountryManager: PhoneCountryProvider
) : AppViewModel() {
    private val appContext: Context = appContext
    val resourceManager: LocalizedStringResolver = resourceManager
    val validateUseCase: RawValidateUseCase = validateUseCase
    /**
     * The bundle the earlier steps passed under "SignUpKey"; without one, an empty
     * SignUpSignUpBundleModel() is used and its fields go out in the request as they stand.
     */
    val signUpBundle: StateFlow<SignUpBundleModel> =
        savedStateHandle.getStateFlow("SignUpKey", SignUpBundleModel())
    /**
     * Matches the bundle's provider string against the enum constants' names; a missing name or
     * one that matches no constant gives EMPTY. Eagerly sharing keeps the value current for
     * buildSignUpRequest even when nothing collects it.
     */
    val provider: StateFlow<Constants.Provider> = signUpBundle
        .map { bundle ->
            Constants.Provider.values().firstOrNull { it.name == bundle.provider } ?: Constants.Provider.EMPTY
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Constants.Provider.EMPTY)
    /**
     * A null country blocks canSubmit and shows an empty code in countryCodeText.
     */
    val countryCode: MutableStateFlow<CountryCodeModel?> =
        MutableStateFlow(PhoneCountryProvider.getDefaultCountry())
    /**
     * WhileSubscribed updates this only while the binding collects it; reading value with no
     * collector can return a stale code or the initial "".
     */
    val countryCodeText: StateFlow<String> = countryCode
        .map { it?.countryCode ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects it is
     * dropped.
     */
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()
    val events: SharedFlow<Any> = eventChannel.asSharedFlow()
    val nameField: MutableStateFlow<FormState> = MutableStateFlow(FormState(resourceManager.getString(2132017611)))
    val nameFieldFlow: StateFlow<FormState> = nameField.asStateFlow()
    val birthDateField: MutableStateFlow<FormState> = MutableStateFlow(FormState(resourceManager.getString(2132017528)))
    val birthDateFieldFlow: StateFlow<FormState> = birthDateField.asStateFlow()
    val emailField: MutableStateFlow<FormState> = MutableStateFlow(FormState(resourceManager.getString(2132017558)))
    val emailFieldFlow: StateFlow<FormState> = emailField.asStateFlow()
    val sexType: MutableStateFlow<MemberSexType> = MutableStateFlow(MemberSexType.NONE)
    /**
     * Only presence counts: a field that shows an error still counts once it holds text. Example:
     * country set, name "Kim", birth date "2000", email "a", sex chosen gives true.
     */
    val canSubmit: StateFlow<Boolean> =
        combine(countryCode, nameField, birthDateField, emailField, sexType) { country, name, birthDate, email, sex ->
            country != null && name.text.isNotEmpty() && birthDate.text.isNotEmpty() &&
                email.text.isNotEmpty() && sex != MemberSexType.NONE
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val navigationChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    /*
     * The form state as MemberFormBinding reads it (fields): its views carry the view ids the
     * focus and text handlers switch on, and each message line sits by its field's icon.
     */
    @JvmField
    val submitEnabled: StateFlow<Boolean> = canSubmit

    /** The email field (id 2131362610). */
    @JvmField
    val hintState: StateFlow<FormState> = emailFieldFlow

    /** The birth date field (id 2131362608). */
    @JvmField
    val subtitleState: StateFlow<FormState> = birthDateFieldFlow

    /** The name field (id 2131362613). */
    @JvmField
    val footerState: StateFlow<FormState> = nameFieldFlow

    /** The chosen country's code, shown as the country row's title. */
    @JvmField
    val title: StateFlow<String> = countryCodeText
    val navigation: SharedFlow<Any> = navigationChannel.asSharedFlow()

    /**
     * The country-sheet requests among [events]: EmitStateLambda sends the chosen CountryCodeModel, and
     * InfoStartedLauncher collects them under this name to open the sheet (SignUpFormCollector kind 1).
     */
    val emailFlow: kotlinx.coroutines.flow.Flow<CountryCodeModel> get() = events.filterIsInstance<CountryCodeModel>()

    /**
     * Only isFocused changes; each compare-and-set loop retries until no other writer has replaced
     * the value in between. An id matching none of the three branches changes nothing.
     */
    fun onFieldFocusChanged(view: View, isFocused: Boolean) {
        when (view.id) {
            2131362608 -> while (true) {
                val old = birthDateField.value
                val copy = old.copy(isFocused = isFocused)
                if (birthDateField.compareAndSet(old, copy)) {
                    return
                }
            }
            2131362610 -> while (true) {
                val old = emailField.value
                val copy = old.copy(isFocused = isFocused)
                if (emailField.compareAndSet(old, copy)) {
                    return
                }
            }
            2131362613 -> while (true) {
                val old = nameField.value
                val copy = old.copy(isFocused = isFocused)
                if (nameField.compareAndSet(old, copy)) {
                    return
                }
            }
        }
    }

    /**
     * Email and name store their text synchronously before validating, because
     * FieldValidationCoroutine drops a server reply whose text no longer matches the field. The
     * birth date stores its text inside BirthDateTextCoroutine instead.
     */
    fun onFieldTextChanged(id: Int, s: CharSequence) {
        val text: String = s.toString()
        when (id) {
            2131362608 -> {
                viewModelScope.launch {
                    BirthDateTextCoroutine(this@SignUpInfoViewModel, text).invoke()
                }
            }

            2131362610 -> {
                while (true) {
                    val old = emailField.value
                    val copy = old.copy(text = text)
                    if (emailField.compareAndSet(old, copy)) {
                        break
                    }
                }

                // Positionally, the first string becomes the field's title when the text is
                // cleared, and the second is the message for text that fails the local check; a
                // server success shows an empty message.
                val patternError = resourceManager.getString(2132017558)
                val networkError = resourceManager.getString(2132017819)
                val isValidLength = text.length > 0
                val isInputValid = isValidLength && InputValidators.isValidEmail(text)
                // The server receives the trimmed text, while the local check runs on the
                // untrimmed text.
                val request = Validate.RQ(ValidateType.EMAIL, text.trim())
                viewModelScope.launch {
                    FieldValidationCoroutine(
                        text,
                        emailField,
                        isInputValid,
                        this@SignUpInfoViewModel,
                        request,
                        patternError,
                        "",
                        networkError
                    ).invoke()
                }
            }

            2131362613 -> {
                while (true) {
                    val old = nameField.value
                    val copy = old.copy(text = text)
                    if (nameField.compareAndSet(old, copy)) {
                        break
                    }
                }

                val patternError = resourceManager.getString(2132017611)
                val networkError = resourceManager.getString(2132017821)
                // The name must be 2 to 50 characters before the pattern is tried: "A" (1) and a
                // 51-character name fail locally without any request.
                val isValidLength = text.length in 2..50
                val isInputValid = isValidLength && InputValidators.isValidName(text)
                val request = Validate.RQ(ValidateType.NAME, text.trim())
                viewModelScope.launch {
                    FieldValidationCoroutine(
                        text,
                        nameField,
                        isInputValid,
                        this@SignUpInfoViewModel,
                        request,
                        patternError,
                        "",
                        networkError
                    ).invoke()
                }
            }
        }
    }

    /**
     * A call to validate that throws is outside the try and reaches the caller. Only reading or
     * parsing a body is caught.
     */
    suspend fun validateAccount(body: Validate.RQ): Pair<Boolean, String> {
        val response = validateUseCase.validate(body)
        var result: Validate.RS? = null
        try {
            // Status 200 uses the parsed body. Any other status parses the error body as
            // Validate.RS, and a null body or failed parse leaves result null.
            if (response.code() == 200) {
                result = response.body()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val json = errorBody.string()
                    result = Gson().fromJson(json, Validate.RS::class.java)
                }
            }
        } catch (e: Exception) {
            // An unreadable error body leaves the result empty
        }
        // Only code "SUCCESS" is valid. Another code shows the server message or, without one, a
        // fallback string. With no result at all, the HTTP status message is shown.
        return if (result != null) {
            if (result.code == "SUCCESS") {
                Pair(true, "")
            } else {
                Pair(false, result.message ?: resourceManager.getString(2132017561))
            }
        } else {
            Pair(false, response.message())
        }
    }

    /**
     * A missing push token or AppsFlyer id is sent as "". The sex name is uppercased with
     * Locale.ROOT so the device locale cannot change the letters. Example: a birth date of
     * "2000-01-02" or "2000.01.02" becomes "20000102".
     */
    suspend fun buildSignUpRequest(): SignUp.RQ {
        val token = fetchPushToken() ?: ""
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: ""
        return SignUp.RQ(
            provider.value,
            nameField.value.text,
            // The birth date is sent as digits only
            birthDateField.value.text.replace("-", "").replace(".", ""),
            emailField.value.text,
            sexType.value.name.uppercase(Locale.ROOT),
            signUpBundle.value.id,
            signUpBundle.value.password,
            signUpBundle.value.phoneNumber,
            token,
            signUpBundle.value.terms,
            appsFlyerUid,
            countryCode.value?.countryCode,
            signUpBundle.value.phoneCountry.countryCode,
            signUpBundle.value.phoneCountry.countryCallingCode
        )
    }

    /** The string source of this screen, for its field validators (BirthDateTextCoroutine). */
    internal val strings: LocalizedStringResolver get() = resourceManager

    /**
     * Static wrappers that only forward to the instance methods, so Java-side continuation classes
     * can call the suspend functions with an explicit owner.
     */
    companion object {
        /** Java-callable form of [buildSignUpRequest] for its continuation (RepositoryNContinuation). */
        @JvmStatic
        suspend fun buildSignUpRequest(owner: SignUpInfoViewModel) = owner.buildSignUpRequest()

        /** Java-callable form of [validateAccount] for its continuation (SignUpRepositoryOContinuation). */
        @JvmStatic
        suspend fun validateAccount(owner: SignUpInfoViewModel, body: Validate.RQ) = owner.validateAccount(body)
    }
}
