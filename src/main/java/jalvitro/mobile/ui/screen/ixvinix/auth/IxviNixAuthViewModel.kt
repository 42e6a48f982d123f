package jalvitro.mobile.ui.screen.ixvinix.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import flow.ReadOnlyStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import flow.StateFlowFactory


import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import app.ui.AppViewModel

import input.InputFieldState

import javax.inject.Inject


import resource.ResourceManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError

import app.ixvinix.IxviNixRegister as RegisterAuthCodeUseCase

/**
 * Screen for entering an auth code. Events, toasts and results are separate shared flows, so each
 * can be collected on its own.
 */
@HiltViewModel
class IxviNixAuthViewModel @Inject constructor(
    private val resourceManager: ResourceManager,
    private val registerAuthCodeUseCase: RegisterAuthCodeUseCase,
    savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val titleBar =
        TitleBarModel().apply {
            setTitle(resourceManager.getString(2132018798))
            setBack(true)
            setOnBackEvent(::navigateBack)
        }

    private val eventFlow11 = StateFlowFactory.mutableSharedFlow<Unit>(0, 0, 7)

    val events = eventFlow11

    /**
     * Holds a fixed label from resources. Only the read-only authCodeFlow is exposed.
     */
    private val authCodeState =
        StateFlowFactory.mutableStateFlow(
            InputFieldState(resourceManager.getString(2132018799))
        )

    val authCodeFlow = ReadOnlyStateFlow(authCodeState)

    // Prefilled with the auth code handed over in the navigation arguments, if any.
    private val inputState =
        StateFlowFactory.mutableStateFlow(
            InputFieldState(text = savedStateHandle.get<String>("KEY_BUNDLE_AUTH_CODE") ?: "", valid = true)
        )

    /**
     * Exposes the mutable state itself, so the screen can write typed text back into it.
     */
    val input = inputState

    /**
     * Derived from the input only while collected, and starts as false before the first derived
     * value.
     */
    val uiState =
        StateFlowFactory.stateIn(
            input.map { it.text.isNotEmpty() },
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    val bottomSheetItem = InfoBottomSheetItem(
        resourceManager.getString(2132018787),
        "",
        null,
        2131558820
    )

    private val toastState = StateFlowFactory.mutableSharedFlow<String>(0, 0, 7)

    val toasts = toastState

    private val resultState = StateFlowFactory.mutableSharedFlow<Unit>(0, 0, 7)

    val results = resultState
    /** The auth failure signal (IxviNixAuthErrorCollector: offers a call to support). */
    val errorFlow: Flow<Unit> get() = events

    /** Registration succeeded (IxviNixAuthVerifiedCollector: on to the main screen). */
    val verifiedFlow: Flow<Unit> get() = results

    /** The code was already verified earlier (IxviNixAuthRefreshCollector: on to the main screen). */
    private val refreshState = StateFlowFactory.mutableSharedFlow<Unit>(0, 0, 7)

    val refreshFlow: Flow<Unit> get() = refreshState

    /**
     * Registers the typed auth code. Success goes to [verifiedFlow], an already verified code to
     * [refreshFlow], any other failure to [errorFlow] (no evidence beyond the three collectors).
     */
    fun register() {
        viewModelScope.launch {
            registerAuthCodeUseCase.register(input.value.text)
                .onSuccess { results.emit(Unit) }
                .onFailure {
                    if (it is IxviNixAuthError.AuthCodeAleardyVerifiedException) refreshState.emit(Unit)
                    else events.emit(Unit)
                }
        }
    }

    // The names EditFieldBinding (fragment_skin_log_auth) binds, onto the states above.
    /** The button is enabled while the input holds text. */
    val quiteException get() = uiState

    val appTitleBarModel get() = titleBar

    /** The typed code (text and whether it passed the check). */
    val nextButtonEnabled get() = input

    /** The input the binding writes typed text and focus into. */
    val editState get() = input

    /** The message under the field (the label until a check fails). */
    val messageState get() = authCodeState

    val stringResolver get() = resourceManager
}
