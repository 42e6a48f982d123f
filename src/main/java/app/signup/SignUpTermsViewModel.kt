package app.signup

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import app.usecase.EtcUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpTermsViewModel(
    savedStateHandle: SavedStateHandle,
    val resourceManager: LocalizedStringResolver,
    val termsUseCase: EtcUseCase,
    val webviewUrlConfig: WebviewUrlConfiguration
) : AppViewModel() {

    /**
     * Null when the saved state has no entry under "SignUpKey".
     */
    val signUpBundle = savedStateHandle.get<SignUpBundleModel>("SignUpKey")

    private val _enabledState = MutableStateFlow(false)
    val enabledState = _enabledState.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loading = _loadingState

    /**
     * Starts at -1 until a countdown value is set.
     */
    private val _countdownState = MutableStateFlow(-1L)
    val timerSeconds = _countdownState

    /**
     * No replay, so events emitted while nothing collects are lost.
     */
    private val _eventFlow = MutableSharedFlow<Any>()
    val events = _eventFlow

    private val _navigationFlow = MutableSharedFlow<Any>()
    val navigationEvents = _navigationFlow

    /**
     * Runs in viewModelScope and is cancelled when this view model is cleared.
     */
    init {
        viewModelScope.launch {
            FetchMarketingTermsCoroutine(this@SignUpTermsViewModel).invoke()
        }
    }


    /**
     * Both flags are set together, with each value replaced outright.
     */
    fun updateEnabledState(enabled: Boolean, loading: Boolean) {
        _enabledState.update { enabled }
        _loadingState.update { loading }
    }

    /**
     * Each click starts its own coroutine, so rapid clicks can overlap.
     */
    fun onClick(view: View) {
        viewModelScope.launch {
            TermsClickCoroutine(view, this@SignUpTermsViewModel).invoke()
        }
    }

    private val _isAllChecked = MutableStateFlow(false)

    /** Whether every required term is checked (TermsFragment mirrors it on the select-all box). */
    val isAllChecked: StateFlow<Boolean> = _isAllChecked.asStateFlow()

    /** The same state under the name ConsentFormBinding reads (next button enabled). */
    @JvmField
    val allChecked: StateFlow<Boolean> = _isAllChecked

    /** The select-all box was tapped: flips the all-checked state. */
    fun onAllClick() {
        _isAllChecked.update { !it }
    }

    /** A term box changed; [allChecked] is whether all required terms are now checked. */
    fun onTermsCheckedChanged(allChecked: Boolean) {
        _isAllChecked.value = allChecked
    }

    /** The next step's action id, as MarketingAgreeCoroutine emits it on [events]. */
    val nextEvent: Flow<Int> = events.filterIsInstance<Int>()

    /** [nextEvent] under the name CollectTermsLambda collects (TermsEventCollector variant 0). */
    val termsEvents: Flow<Int> get() = nextEvent

    /** The tapped term's page (TermsClickCoroutine's TermsData on [navigationEvents]), as CollectOptionalLambda collects it. */
    val optionalEvents: Flow<TermsData> get() = navigationEvents.filterIsInstance<TermsData>()
}
