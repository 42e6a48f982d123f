/*
 * Backs a profile edit screen. On creation it loads the member's current profile into
 * memberTemplateFlow, and the screen writes into the input holders, the phone text fields and the
 * selected country. Any change to those sources makes submitEnabled call canSubmit. canSubmit
 * calls hasChanges, which rebuilds profileRequest from the inputs and compares it with the loaded
 * profile, and then checks that no input is in the error state. submitField validates one input
 * asynchronously and sets its state, which feeds back into the same check. Load errors go out
 * through toastFlow and validation messages through validationEventFlow.
 */
package jalvitro.mobile.ui.screen.my.updateinfo.foreigner

import app.remoteconfig.UserSession as PreferenceStore
import usecase.ModifyProfilesUseCase
import usecase.RequestProfilesUseCase
import usecase.ValidateInputUseCase
import manager.PhoneNumberCountryManager
import resource.ResourceManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants.FilterState
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.members.PhoneCountry
import jalvitro.mobile.domain.model.members.Profiles
import jalvitro.mobile.domain.model.validate.ValidateType
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.InputFieldHolder

class ForeignUserInfoUpdateViewModel(
    private val appContext: Context,
    private val validateUseCase: ValidateInputUseCase,
    private val profilesModifyUseCase: ModifyProfilesUseCase,
    private val requestProfilesUseCase: RequestProfilesUseCase,
    private val pref: PreferenceStore,
    private val resourceManager: ResourceManager,
    private val phoneNumberCountryManager: PhoneNumberCountryManager,
) : BaseViewModel() {

    //==============================================================================================
    // region UI 요소
    //==============================================================================================

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.text_userinfo))
    }

    /**
     * Each holder starts with an empty InputModel, so its value is non-null before the screen
     * writes anything.
     */
    val nameInput = InputFieldHolder<InputModel>().apply { setData(InputModel()) }
    val birthdateInput = InputFieldHolder<InputModel>().apply { setData(InputModel()) }
    val emailInput = InputFieldHolder<InputModel>().apply { setData(InputModel()) }
    val phoneInput = InputFieldHolder<InputModel>().apply { setData(InputModel()) }
    val profileIdInput = InputFieldHolder<InputModel>().apply { setData(InputModel()) }
    /**
     * Derived from phoneInput: true while that input's state is ERROR.
     */
    val phoneCheckResult: LiveData<Boolean> = phoneInput.map { it.state == errorState }

    // endregion
    //==============================================================================================
    // region Toast
    //==============================================================================================

    private val toastFlow = MutableSharedFlow<String>()
    /**
     * The shared flow has no replay, so a message emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    val toastFlowReadOnly = toastFlow.asSharedFlow()

    private val eventFlow = MutableSharedFlow<String>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()

    // endregion
    //==============================================================================================
    // region 변수 화면 반영
    //==============================================================================================

    private val memberTemplateFlow =
        MutableStateFlow<MemberTemplate?>(null)
    /**
     * Stays null until the first successful profile load, and while it is null hasChanges reports
     * no changes, so submission stays disabled.
     */
    val memberTemplateFlowReadOnly = memberTemplateFlow.asStateFlow()

    //변경된 변수 요청용
    private var profileRequest = Profiles.RQ()

    // endregion
    //==============================================================================================
    // region 변수 화면 반영
    //==============================================================================================

    private val selectedPhoneCountry = MutableLiveData<PhoneCountry?>(null)

    // Ex. +82() -> +82(한국)
    val phoneCountryDisplay: LiveData<PhoneCountry?> = selectedPhoneCountry.map { selectedCountry ->

        //Name
        val countryName = selectedCountry?.countryCode?.let {
            // A Locale built from only a region gives that region's name in the device's default
            // display language; for example, "KR" on an English device yields "South Korea".
            Locale("", it).displayCountry
        } ?: selectedCountry?.countryCode

        // Yields null when nothing is selected or either code is blank; otherwise it yields a copy
        // carrying the resolved country name.
        selectedCountry?.takeIf { it.countryCode.isNotBlank() && it.countryCallingCode.isNotBlank() }
            ?.copy(
                countryName = countryName,
        )
    }

    private val validationEventFlow = MutableSharedFlow<String>()
    val validationEventFlowReadOnly = validationEventFlow.asSharedFlow()
    val phoneNumberText = MutableLiveData("")
    val verificationCodeText = MutableLiveData("")
    val agreementChecked = MutableLiveData(false)

    //endregion
    //==============================================================================================
    // region
    //==============================================================================================

    private val phoneCountryFlow =
        MutableStateFlow<PhoneCountry?>(null)
    val phoneCountryFlowReadOnly = phoneCountryFlow.asStateFlow()

    init {
        //결과 값을 적용 시킨다.
        viewModelScope.launch {
            // Every success replaces the template that hasChanges compares against, and a failure
            // without a message emits an empty string.
            requestProfilesUseCase().collect { result ->
                result.onSuccess {
                    memberTemplateFlow.value = it
                }.onFailure { error ->
                    toastFlow.emit(error.message.orEmpty())
                }
            }
        }
    }

    /**
     * When the number changes through this lambda, only the number is passed on, so the
     * verification code is reset to empty.
     */
    val onPhoneNumberChanged: (String) -> Unit = { setPhoneNumber(it) }
    val onPhoneCountrySelected: (PhoneCountry) -> Unit = { setPhoneCountry(it) }

    var isFirstUpdate = true

    // 입력값이 바뀔 때마다 제출 가능 여부를 다시 계산
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        // A change in any of these ten sources reruns the whole canSubmit check.
        // memberTemplateFlow is not among them, so loading the profile alone does not recompute
        // the flag until another source changes. MediatorLiveData only observes its sources while
        // it has an active observer.
        arrayOf<LiveData<*>>(
            selectedPhoneCountry, nameInput, birthdateInput, emailInput, phoneInput,
            profileIdInput, phoneCheckResult, phoneNumberText, verificationCodeText, agreementChecked
        ).forEach { source ->
            addSource(source, Observer<Any?> { value = canSubmit() })
        }
    }

    fun setPhoneCountry(value: PhoneCountry) {
        // A country missing either code falls back to Korea, with the calling code looked up from
        // phoneNumberCountryManager for the Korea region code; for example, a US entry with an
        // empty calling code becomes Korea.
        val phone = value.takeIf {
            it.countryCode.isNotEmpty() && it.countryCallingCode.isNotEmpty()
        } ?: PhoneCountry(countryCode = Locale.KOREA.country, countryCallingCode = phoneNumberCountryManager.countryCallingCode(Locale.KOREA.country))

        // This writes phoneCountryFlow and selectedPhoneCountry, which updates phoneCountryDisplay
        // and submitEnabled.
        selectedPhoneCountry.value = phone
        phoneCountryFlow.update {
            phone
        }
    }

    /**
     * code defaults to empty, so a call with only a number clears any earlier verification code.
     */
    fun setPhoneNumber(phoneNumber: String, code: String = "") {
        phoneNumberText.value = phoneNumber
        verificationCodeText.value = code
    }

    // endregion
    //==============================================================================================
    // region 이벤트 감시
    //==============================================================================================

    //기존 정보와 변경된 정보 비교
    fun hasChanges(): Boolean {
        // Until the profile has loaded there is nothing to compare against, so this returns false
        // without touching profileRequest.
        val current = memberTemplateFlow.value ?: return false
        // The request is rebuilt from the inputs on every check; sex and home country have no
        // input here and keep the profile's values.
        profileRequest = Profiles.RQ(
            name = nameInput.value?.data?.trim().orEmpty(),
            birthdate = birthdateInput.value?.data.orEmpty().replace(".", ""),
            email = emailInput.value?.data.orEmpty(),
            sex = current.sex.name,
            cellPhone = phoneNumberText.value?.replace("-", ""),
            profileId = profileIdInput.value?.data?.let { removeSpaces(it) },
            homeCountryCode = current.homeCountryCode,
            countryCode = selectedPhoneCountry.value?.countryCode,
            countryCallingCode = selectedPhoneCountry.value?.countryCallingCode
        )

        // The inputs are normalised before comparing: a birthdate of "1990.01.02" becomes
        // "19900102", a phone of "010-1234-5678" becomes "01012345678", a profile id of " a b "
        // becomes "ab", and the name is trimmed. Email is compared as typed. Sex and home country
        // are copied from the profile, so those two comparisons are always equal.
        val isDifferent = with(profileRequest) {
            homeCountryCode != current.homeCountryCode
                || name != current.name
                || birthdate != current.birthdate
                || email != current.email
                || sex != current.sex.name
                || countryCode != current.countryCode
                || countryCallingCode != current.countryCallingCode
                || cellPhone != current.cellPhone
                || this.profileId != current.profileId

        }

        return isDifferent
    }

    // 변경사항이 있고, 에러 상태인 입력이 없으며, 전화번호 결과가 false일 때만 제출 가능
    fun canSubmit(): Boolean {
        // hasChanges runs first, which also refreshes profileRequest as a side effect of every
        // check.
        if (!hasChanges()) return false
        val inputs = listOfNotNull(
            nameInput.value, birthdateInput.value, emailInput.value,
            profileIdInput.value, phoneInput.value
        )
        // listOfNotNull skips inputs with a null value instead of counting them as errors.
        val hasError = inputs.any { it.state == errorState }
        // The phone error is checked twice: once through phoneInput's state in the list above and
        // once through phoneCheckResult. A null phoneCheckResult also blocks submission.
        return !hasError && phoneCheckResult.value == false
    }

    // 완료 상태인 입력이 하나라도 있으면 COMPLETE, 아니면 DEFAULT
    fun syncInputState(holder: InputFieldHolder<InputModel>) {
        val inputs = listOfNotNull(
            nameInput.value, birthdateInput.value, emailInput.value,
            profileIdInput.value, phoneInput.value
        )
        // The holder passed in may itself be one of these five inputs. For example, a finished
        // name input makes an untouched email holder COMPLETE as well.
        val state = if (inputs.any { it.state == completeState }) FilterState.COMPLETE else FilterState.DEFAULT
        holder.value?.setState(state)
    }

    // endregion
    //==============================================================================================
    // region Validation
    //==============================================================================================

    //에러 상태
    private val errorState = FilterState.ERROR

    //성공(에러 발생 X)
    private val completeState = FilterState.COMPLETE

    fun submitField(input: InputModel, minLength: Int = 0, type: ValidateType) {
        val data = input.data
        // minLength defaults to 0, so by default any non-empty value is validated. With minLength
        // 4, "abc" stays DEFAULT and the use case is never called.
        val state = when {
            //아무것도 입력하지 않은 경우, 오류 처리하지 않음.
            data.isNullOrEmpty() -> FilterState.DEFAULT
            //값이 있는 상태로 최소 길이 이하면 리턴
            data.length < minLength -> FilterState.DEFAULT

            else -> FilterState.COMPLETE
        }

        when (state) {
            //인풋 체크 -> 데이터가 있는 경우만 validate
            FilterState.COMPLETE -> viewModelScope.launch {
                // Validation runs in a coroutine, so the input keeps its previous state until the
                // use case returns. If two calls overlap, whichever finishes last sets the state.
                validateUseCase(type, input.data.orEmpty()).onSuccess {
                    input.setState(FilterState.COMPLETE)
                }.onFailure {
                    input.setState(FilterState.ERROR)
                    // A failure without a message emits an empty string.
                    validationEventFlow.emit(it.message ?: "")
                }
            }

            else -> input.setState(FilterState.DEFAULT)
        }
    }

    // endregion
    //==============================================================================================
    // region ETC
    //==============================================================================================

    companion object {

        /**
         * Empty text clears the holder's model and skips action; otherwise action runs on the
         * current model. If the holder has no model, nothing happens. If the model exists but its
         * data is null, action still runs.
         */
        fun handleInputValue(holder: InputFieldHolder<InputModel>, action: (InputModel) -> Unit) {
            when {
                holder.value?.data?.isEmpty() == true -> arrayOf(holder).forEach { it.value?.clear() }
                else -> holder.value?.let(action)
            }
        }

        //모든 공백 제거 후 앞뒤 정리(String)
        fun removeSpaces(value: String) = value.replace(" ", "").trim()
    }

    // endregion
}
