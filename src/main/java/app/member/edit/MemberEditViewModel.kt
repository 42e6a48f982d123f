/*
 * Holds the member edit screen's state as flows. Construction launches the profile load, which
 * fills the template, request, sex and country code and emits the email and profile-id events.
 * Text and focus changes update the two FormState fields, and submitEnabled and formValid are
 * derived from them with combine and kept hot in viewModelScope. Server validation of the profile
 * id, the country-code round trip and the profile patch run as extension coroutines launched from
 * here, which read and write the mutable flows directly through this instance.
 */
package app.member.edit
import jalvitro.mobile.R

import kotlinx.coroutines.flow.SharingStarted
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.imagepicker.InputValidators
import app.mypage.ViewActionHandler
import app.ui.AppViewModel
import app.usecase.GetProfilesUseCase
import app.usecase.GetServiceSummaryUseCase
import app.usecase.ProfilesPatchCall
import app.usecase.ValidateUseCase
import app.form.FormState
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the member edit screen.
 *
 * Loads the member profile on creation and exposes the form state of the
 * email and profile-id fields, the sex and the country code.
 */
class MemberEditViewModel(
    val appContext: Context,
    val resourceManager: LocalizedStringResolver,
    val requestProfileUseCase: GetProfilesUseCase,
    val requestValidateUseCase: ValidateUseCase,
    val requestPatchProfilesUseCase: ProfilesPatchCall,
    val getServiceSummaryUseCase: GetServiceSummaryUseCase,
) : AppViewModel() {

    /**
     * The title is resolved once at construction; the back handler is ViewActionHandler kind 20,
     * cast to a View callback.
     */
    val titleBar: TitleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.generic_decorate_edit))
        onBackEvent = ViewActionHandler(this@MemberEditViewModel, 20) as (View) -> Unit
    }

    // ── Member template ───────────────────────────────────────────────────
    val memberTemplateState: MutableStateFlow<MemberTemplate?> = MutableStateFlow(null)

    // ── Profile request ───────────────────────────────────────────────────
    val profileRequestState: MutableStateFlow<Profiles.RQ> = MutableStateFlow(Profiles.RQ())
    val profileRequest: StateFlow<Profiles.RQ> = profileRequestState.asStateFlow()

    // ── Country code ──────────────────────────────────────────────────────
    val countryCodeState: MutableStateFlow<CountryCodeModel?> = MutableStateFlow(null)
    val countryCode: StateFlow<CountryCodeModel?> = countryCodeState.asStateFlow()

    /**
     * Maps a null model or a null code to an empty string. Eagerly starts collecting at creation,
     * so the value is current before any UI subscribes.
     */
    val countryCodeText: StateFlow<String> =
        countryCodeState.map { it?.countryCode ?: "" }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // ── Sex ───────────────────────────────────────────────────────────────
    val sexState: MutableStateFlow<MemberSexType> = MutableStateFlow(MemberSexType.NONE)
    val sex: StateFlow<MemberSexType> = sexState.asStateFlow()

    // ── Email field ───────────────────────────────────────────────────────
    val emailField: MutableStateFlow<FormState> = MutableStateFlow(FormState(resourceManager.getString(R.string.hint_email_input)))
    val emailFieldFlow: StateFlow<FormState> = emailField.asStateFlow()

    /**
     * MutableSharedFlow() has no replay or buffer. A value emitted while nothing is collecting is
     * dropped, so the loaded email only reaches a collector that is already subscribed. With
     * collectors, emit suspends until they take it.
     */
    val emailEvents: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * This is the same instance as emailEvents, not a read-only view, so holders can also emit
     * into it.
     */
    val emailEventsShared: MutableSharedFlow<String> = emailEvents

    // ── Profile-id field ──────────────────────────────────────────────────
    val nameField: MutableStateFlow<FormState> = MutableStateFlow(FormState(resourceManager.getString(R.string.msg_alert_name)))
    /**
     * nameField holds the profile-id text, which both submitEnabled and formValid read.
     */
    val nameFieldFlow: StateFlow<FormState> = nameField.asStateFlow()

    val profileIdEvents: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * This is the same instance as profileIdEvents, not a read-only view.
     */
    val profileIdEventsShared: MutableSharedFlow<String> = profileIdEvents

    /**
     * True only once a member is loaded, the typed profile id is non-empty and it differs from the
     * loaded profileId. For example, loaded "abc" with typed "abc" gives false, and typed "abd"
     * gives true.
     */
    val submitEnabled: StateFlow<Boolean> =
        combine(memberTemplateState, nameFieldFlow) { member, profileId ->
            member != null && !profileId.text.isNullOrEmpty() && member.profileId != profileId.text
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Recomputed whenever any of the five flows emits. It starts false and stays false while sex
     * is NONE or the country code is null or empty, which holds until the load or the user sets
     * them.
     */
    val formValid: StateFlow<Boolean> =
        combine(
            memberTemplateState,
            countryCode,
            sex,
            emailFieldFlow,
            nameFieldFlow,
        ) { member, code, s, email, profileId ->
            formValidityCoroutine(member, code, s, email, profileId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // ── Actions ───────────────────────────────────────────────────────────
    /** Fires one entry per accepted edit. */
    val navigationEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigationEventsFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

    /** Fires the current `CountryCodeModel?` on request. */
    val closeEvents: MutableSharedFlow<CountryCodeModel?> = MutableSharedFlow()
    val closeEventsFlow: SharedFlow<CountryCodeModel?> = closeEvents.asSharedFlow()

    init {
        // The load starts as soon as the view model exists; a failure shows the dialog whose
        // confirm runs IdentifyClickAction case 1.
        viewModelScope.launch { applyMemberCoroutine() }
    }

    /** Loads the member again (ViewActionHandler kind 20), as construction does. */
    fun refresh() {
        // Each call issues a new profile request and overwrites the template, request, sex and
        // events again.
        viewModelScope.launch { applyMemberCoroutine() }
    }

    // ── UI intents ────────────────────────────────────────────────────────
    fun setFieldFocus(view: View, focused: Boolean) {
        // Only the two edit-text ids are handled; focus from any other view is ignored. Copying
        // only isFocused keeps the text and validation.
        when (view.id) {
            R.id.edt_email -> emailField.value = emailField.value.copy(isFocused = focused)
            R.id.edt_name -> nameField.value = nameField.value.copy(isFocused = focused)
        }
    }

    fun onInputChanged(id: Int, input: CharSequence) {
        val raw = input.toString()
        when (id) {
            R.id.edt_email -> {
                // Validity is computed locally on every change. A failing address sets isError and
                // replaces the hint with the invalid-email message.
                val ok = InputValidators.isValidEmail(raw)
                emailField.value = emailField.value.copy(
                    text = raw,
                    isError = !ok,
                    isValid = ok,
                    message = resourceManager.getString(if (ok) R.string.hint_email_input else R.string.msg_alert_invalid_email),
                )
            }
            R.id.edt_name -> {
                // The profile-id field never shows an error here. It counts as valid only while
                // the text equals the loaded profileId, and a null template makes it invalid.
                val ok = memberTemplateState.value?.profileId == raw
                nameField.value = nameField.value.copy(
                    text = raw,
                    isError = false,
                    isValid = ok,
                    message = resourceManager.getString(R.string.msg_alert_name),
                )
            }
        }
    }

    fun requestValidate() {
        // Checks the current nameFieldFlow text on the server. The result overwrites the message,
        // isError and isValid that onInputChanged set locally.
        viewModelScope.launch { profileIdValidateCoroutine() }
    }

    /** Logs [eventKey] for the edit screen's buttons (the info-change confirm button). */
    fun trackAttribution(eventKey: jalvitro.mobile.domain.attribution.AttributionKeys) = trackAttributionEvent(eventKey)

    fun onCountryCodesClicked() {
        // Emits the current code on closeEvents; with no collector subscribed, the emission is
        // dropped.
        viewModelScope.launch { emitCountryCodeCoroutine() }
    }

    fun setCountryCode(country: CountryCodeModel) {
        // The new code flows on into countryCode, countryCodeText and formValid.
        viewModelScope.launch { setCountryCodeCoroutine(country) }
    }
}
