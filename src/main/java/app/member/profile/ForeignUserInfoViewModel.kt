/*
 * Holds the state of a profile-editing form: five InputModel fields, a selected country, phone
 * number, country code and validity LiveData, and flows for events, the loaded member and the
 * phone country. The init block builds each holder, starts loading the profile and joins ten
 * LiveData sources into mergedLiveData, whose Boolean is recomputed through ProfileFormValidator
 * kind 0 on every change. validateInput passes input of at least minLength characters to
 * ValidateFieldAction, whose server reply writes that field's state. isDirty and canSubmit compare
 * profileRequest with the member in mutableMember, and SaveProfileAction sends profileRequest.
 * LiveData values are assigned directly, so writes must happen on the main thread.
 */
package app.member.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.input.ObservableLiveData
import app.mapper.ValueMapper
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import androidx.lifecycle.map
import app.usecase.GetProfilesUseCase
import app.usecase.NetworkUseCase
import app.usecase.RawValidateUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.UserProperty

class ForeignUserInfoViewModel(
    @JvmField val appContext: Context,
    @JvmField val validateUseCase: RawValidateUseCase,
    @JvmField val profilesModifyUseCase: NetworkUseCase,
    @JvmField val requestProfilesUseCase: GetProfilesUseCase,
    @JvmField val pref: UserSession,
    @JvmField val resourceManager: LocalizedStringResolver,
    @JvmField val phoneNumberCountryManager: PhoneCountryProvider
) : AppViewModel() {

    @JvmField val titleBar: TitleBarModel
    @JvmField val nameInput: ObservableLiveData<InputModel>
    @JvmField val birthdateInput: ObservableLiveData<InputModel>
    @JvmField val emailInput: ObservableLiveData<InputModel>
    @JvmField val cellPhoneInput: ObservableLiveData<InputModel>
    @JvmField val sexInput: ObservableLiveData<InputModel>
    @JvmField val phoneValidLiveData: MediatorLiveData<Boolean>
    /**
     * Neither shared flow has replay or a buffer: emit suspends until all current collectors take
     * the value, and with no collector the value is dropped.
     */
    val mutableEvents: MutableSharedFlow<Unit>
    @JvmField val events: SharedFlow<Unit>
    val mutableSubmitEvents: MutableSharedFlow<Unit>
    @JvmField val submitEvents: SharedFlow<Unit>
    /**
     * Stays null until a member is stored; while it is null, isDirty returns false, so canSubmit
     * does too.
     */
    val mutableMember: MutableStateFlow<MemberTemplate?>
    @JvmField val member: StateFlow<MemberTemplate?>
    /**
     * Holds the edited values; isDirty compares it field by field with the stored member, and
     * SaveProfileAction sends it as the request.
     */
    var profileRequest: Profiles.RQ
    /**
     * ForeignInfoClickHandler writes this on a plain country pick; it feeds countryLiveData, is
     * the first source of mergedLiveData and is the value EmitCountryAction emits.
     */
    val mutableCountry: MutableLiveData<CountryCodeModel?>
    @JvmField val countryLiveData: MediatorLiveData<*>
    val countryEvents: MutableSharedFlow<CountryCodeModel?>
    @JvmField val countryFlow: SharedFlow<CountryCodeModel?>
    val mutablePhoneNumber: MutableLiveData<String>
    val mutableCountryCode: MutableLiveData<String>
    val mutableValid: MutableLiveData<Boolean>
    /**
     * ForeignInfoClickHandler sets this through updatePhoneCountry, which replaces empty codes
     * before storing.
     */
    val mutablePhoneCountry: MutableStateFlow<PhoneCountry?>
    @JvmField val phoneCountry: StateFlow<PhoneCountry?>
    @JvmField val onPhoneNumberChange: ProfileFormValidator
    @JvmField val onCountryCodeChange: ProfileFormValidator
    var initialized: Boolean
    val mergedLiveData: MediatorLiveData<Boolean>
    /**
     * Fixed states that canSubmit, applyCompleteState and ValidateFieldAction compare against or
     * assign.
     */
    val errorState: Constants.FilterState
    val completeState: Constants.FilterState

    init {
        val titleBar = TitleBarModel()
        titleBar.init(title = resourceManager.getString(R.string.common_privacy_info_modify))
        this.titleBar = titleBar

        val nameInput = ObservableLiveData<InputModel>()
        nameInput.bindObservable(InputModel())
        this.nameInput = nameInput

        val birthdateInput = ObservableLiveData<InputModel>()
        birthdateInput.bindObservable(InputModel())
        this.birthdateInput = birthdateInput

        val emailInput = ObservableLiveData<InputModel>()
        emailInput.bindObservable(InputModel())
        this.emailInput = emailInput

        val cellPhoneInput = ObservableLiveData<InputModel>()
        cellPhoneInput.bindObservable(InputModel())
        this.cellPhoneInput = cellPhoneInput

        val sexInput = ObservableLiveData<InputModel>()
        sexInput.bindObservable(InputModel())
        this.sexInput = sexInput

        // Derived from cellPhoneInput and recomputed by InputValidationPredicate kind 4 each time
        // that input emits; the cast works because androidx map builds its result as a
        // MediatorLiveData. It must exist before liveDataArray, which lists it.
        @Suppress("UNCHECKED_CAST")
        this.phoneValidLiveData = cellPhoneInput.map(InputValidationPredicate(this, 4)) as MediatorLiveData<Boolean>
        val eventFlow = MutableSharedFlow<Unit>()
        this.mutableEvents = eventFlow
        this.events = eventFlow.asSharedFlow()
        val submitEventFlow = MutableSharedFlow<Unit>()
        this.mutableSubmitEvents = submitEventFlow
        this.submitEvents = submitEventFlow.asSharedFlow()
        val memberFlow = MutableStateFlow<MemberTemplate?>(null)
        this.mutableMember = memberFlow
        this.member = memberFlow.asStateFlow()
        this.profileRequest = Profiles.RQ()
        // Starts at null, so countryLiveData and the merged flag see no country until one is
        // chosen.
        val mutableLiveData = MutableLiveData<CountryCodeModel?>(null)
        this.mutableCountry = mutableLiveData
        this.countryLiveData = mutableLiveData.map(ValueMapper(26)) as MediatorLiveData<*>
        val countryEventFlow = MutableSharedFlow<CountryCodeModel?>()
        this.countryEvents = countryEventFlow
        this.countryFlow = countryEventFlow.asSharedFlow()
        // Empty strings and false are the starting phone number, country code and validity; each
        // of the three is a mergedLiveData source.
        this.mutablePhoneNumber = MutableLiveData("")
        this.mutableCountryCode = MutableLiveData("")
        this.mutableValid = MutableLiveData(false)
        val phoneCountryFlow = MutableStateFlow<PhoneCountry?>(null)
        this.mutablePhoneCountry = phoneCountryFlow
        this.phoneCountry = phoneCountryFlow.asStateFlow()
        // Profile loading starts inside init, in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch { loadProfile() }
        this.onPhoneNumberChange = ProfileFormValidator(this, 1)
        this.onCountryCodeChange = ProfileFormValidator(this, 2)
        this.initialized = true
        val mediatorLiveData = MediatorLiveData<Boolean>()
        // Ten sources; MediatorLiveData only observes them while mergedLiveData itself has an
        // active observer, so nothing is recomputed before then.
        val liveDataArray = arrayOf<LiveData<*>>(
            mutableLiveData, nameInput, birthdateInput, emailInput, cellPhoneInput,
            sexInput, phoneValidLiveData, mutablePhoneNumber, mutableCountryCode, mutableValid
        )
        // One validator instance serves every source and takes no argument, so the result depends
        // only on current values, not on which source fired.
        val onChanged = ProfileFormValidator(this, 0)
        // Recompute the merged value whenever any of the form sources changes
        val length = liveDataArray.size
        var i = 0
        while (i < length) {
            val liveData = liveDataArray[i]
            mediatorLiveData.addSource(liveData) { mediatorLiveData.value = onChanged() as Boolean }
            i++
        }
        this.mergedLiveData = mediatorLiveData
        this.errorState = Constants.FilterState.ERROR
        this.completeState = Constants.FilterState.COMPLETE
    }

    /**
     * Runs action on the input's model only when there is one; a model whose data is an empty
     * string is cleared instead and action is skipped, while null data still runs action.
     */
    fun handleInput(liveData: ObservableLiveData<InputModel>, action: (InputModel) -> Unit) {
        val value = liveData.value
        if (value != null) {
            val data = value.data
            if (data != null && data.isEmpty()) {
                liveData.value?.clear()
                return
            }
        }
        liveData.value?.let(action)
    }

    /**
     * Only COMPLETE input starts a server check. With minLength 8, "1990.01" (7 characters) resets
     * to DEFAULT, while "1990.01.01" launches ValidateFieldAction, whose reply later sets the
     * final state. Empty or null data also resets to DEFAULT.
     */
    fun validateInput(model: InputModel, minLength: Int = 0, type: ValidateType) {
        val data = model.data
        val state = if (data != null && data.isNotEmpty()) {
            if (data.length < minLength) Constants.FilterState.DEFAULT else Constants.FilterState.COMPLETE
        } else {
            Constants.FilterState.DEFAULT
        }
        when (state) {
            Constants.FilterState.COMPLETE -> {
                viewModelScope.launch {
                    ValidateFieldAction(type, model, this@ForeignUserInfoViewModel, null)()
                }
            }
            else -> model.setState(Constants.FilterState.DEFAULT)
        }
    }

    /**
     * Checks run in order: a form unchanged from the stored member, then any field in the error
     * state, then the phone validity value.
     */
    fun canSubmit(): Boolean {
        if (!isDirty()) {
            return false
        }
        val inputModelArray = arrayOf(
            nameInput.value,
            birthdateInput.value,
            emailInput.value,
            sexInput.value,
            cellPhoneInput.value
        )
        // Inputs whose LiveData holds no value are left out of the error check.
        val inputList = listOfNotNull(*inputModelArray)
        if (inputList.any { it.state == errorState }) {
            return false
        }
        return phoneValidLiveData.value == false
    }

    fun isDirty(): Boolean {
        // Nine fields are compared; any single difference makes the form dirty.
        val memberState = mutableMember.value ?: return false
        return profileRequest.homeCountryCode != memberState.homeCountryCode ||
                profileRequest.name != memberState.name ||
                profileRequest.birthdate != memberState.birthdate ||
                profileRequest.email != memberState.email ||
                profileRequest.sex != memberState.sex.name ||
                profileRequest.countryCode != memberState.countryCode ||
                profileRequest.countryCallingCode != memberState.countryCallingCode ||
                profileRequest.cellPhone != memberState.cellPhone ||
                profileRequest.profileId != memberState.profileId
    }

    /**
     * Sets the given input to COMPLETE when any of the five inputs is COMPLETE, the given one
     * included, and otherwise to DEFAULT; nothing happens if the given LiveData holds no model.
     */
    fun applyCompleteState(liveData: ObservableLiveData<InputModel>) {
        val inputModelArray = arrayOf(
            nameInput.value,
            birthdateInput.value,
            emailInput.value,
            sexInput.value,
            cellPhoneInput.value
        )
        val inputList = listOfNotNull(*inputModelArray)
        val filterState = if (inputList.any { it.state == completeState }) {
            Constants.FilterState.COMPLETE
        } else {
            Constants.FilterState.DEFAULT
        }
        liveData.value?.setState(filterState)
    }

    fun updatePhoneCountry(item: PhoneCountry) {
        // An empty country or calling code falls back to Korea: PhoneCountry("US", "") becomes
        // PhoneCountry("KR", getPhoneCode("KR")).
        var processedItem = item
        if (processedItem.countryCode.isEmpty() || processedItem.countryCallingCode.isEmpty()) {
            val country = Locale.KOREA.country
            val phoneCode = phoneNumberCountryManager.getPhoneCode(country)
            processedItem = PhoneCountry(country, phoneCode)
        }
        val stateFlow = mutablePhoneCountry
        var oldValue: PhoneCountry?
        do {
            oldValue = stateFlow.value
        } while (!stateFlow.compareAndSet(oldValue, processedItem))
    }

    /**
     * Each assignment triggers its own mergedLiveData recomputation; leaving out code sets the
     * country code to the empty string.
     */
    fun setPhoneNumber(phoneNumber: String, code: String = "") {
        mutablePhoneNumber.value = phoneNumber
        mutableCountryCode.value = code
    }

    /**
     * Drops every space, then trim removes any other surrounding whitespace: "010 1234 5678 "
     * gives "01012345678".
     */
    fun removeSpaces(text: String): String = text.replace(" ", "").trim()

    /** The profile id field: the phone_input view feeds cellPhoneInput with the profile id. */
    val profileIdInput: ObservableLiveData<InputModel> get() = cellPhoneInput

    /** Resets the given input to DEFAULT (its value equals the loaded member's). */
    fun clearInput(liveData: ObservableLiveData<InputModel>) {
        liveData.value?.setState(Constants.FilterState.DEFAULT)
    }

    /** Recomputes whether the form may be submitted (ProfileFormValidator kind 0). */
    fun updateValidity() {
        mergedLiveData.value = ProfileFormValidator(this, 0)() as Boolean
    }

    companion object {
        /** Same as the member removeSpaces, for callers outside the view model (ProfileLoader). */
        fun removeSpaces(text: String): String = text.replace(" ", "").trim()

        /** Same job as handleInput, for callers holding no view model. */
        @JvmStatic
        fun applyIfNotEmpty(liveData: ObservableLiveData<InputModel>, action: (InputModel) -> Unit) {
            val value = liveData.value
            if (value != null) {
                val data = value.data
                if (data != null && data.isEmpty()) {
                    value.clear()
                    return
                }
            }
            liveData.value?.let(action)
        }

        /** Sends [input] for server validation of [type] once it has [minLength] characters. */
        @JvmStatic
        fun requestValidation(
            viewModel: ForeignUserInfoViewModel, input: InputModel, minLength: Int, type: ValidateType, mask: Int
        ) = viewModel.validateInput(input, minLength, type)
    }

    /**
     * The completion event after a saved profile (SaveProfileAction): its arguments are those of
     * [logAttributionEvent] (key, common property, except-Braze property, tracking tag), so it logs that event.
     */
    fun showDefaultDialog(
        attributionKey: AttributionKeys,
        commonEventProperty: EventPayload?,
        exceptBrazeEventProperty: ExceptBrazeEventProperty?,
        trackingTagTyped: Boolean,
    ) = logAttributionEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped)

    /** The saved member's analytics user property (SaveProfileAction passes DataModelMapper.convert(member)). */
    fun updateMember(userProperty: UserProperty) = updateUserProperty(userProperty)
}
