package jalvitro.mobile.ui.screen.login.findcomplete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.network.auth.RecoverId
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.AuthChannel
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.ui.auth.MyAccounts
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.FindResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.RecoverIdDryRunUseCase
import usecase.RecoverIdUseCase

/**
 * Each input comes from "FindKey" in the saved state. The recovery request is sent once, when this
 * view model is created.
 */
class FindIdCompleteViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
    private val recoverIdUseCase: RecoverIdUseCase,
    private val recoverIdDryRunUseCase: RecoverIdDryRunUseCase,

    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    private val errorState = MutableStateFlow<String?>(null)

    private val errorStateFlow: StateFlow<String?> = errorState

    /**
     * This starts eagerly, so `.value` already holds "" instead of null before the UI collects it.
     */
    val error: StateFlow<String> = errorStateFlow
        .map { data ->
            data ?: ""
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _navigationEvents = MutableSharedFlow<Any?>()
    val navigationEventFlow = _navigationEvents.asSharedFlow()

    private val _providerEvents = MutableSharedFlow<MemberProviderType>()
    val providerEventFlow = _providerEvents.asSharedFlow()

    /** The recovered accounts: null until the recovery request answers. The screen rebinds on each. */
    val state = MutableStateFlow<MyAccounts?>(null)

    /** The accounts the result binding (LoginAccountBinding) shows; read there as a field. */
    @JvmField
    val myAccounts: StateFlow<MyAccounts?> = state

    /** The text under the title: no evidence beyond LoginAccountBinding; the screen's one text flow, [error]. */
    @JvmField
    val subtitle: StateFlow<String> = error

    /** The screen's navigation: the null signal (after the error alert) goes on as Unit, and the screen goes back. */
    val events: Flow<Any> = navigationEventFlow.map { it ?: Unit }

    init {
        // This is read once through `.value`, so later writes under "FindKey" do not send the
        // request again. A missing key yields a default FindResultModel.
        val findResultState = savedStateHandle.getStateFlow("FindKey", FindResultModel())
        val authChannelEnum = AuthChannel.find(findResultState.value.channel)
        val rqModel = RecoverId.RQ(
            channel = authChannelEnum,
            name = findResultState.value.name,
            verification = if (authChannelEnum == AuthChannel.SMS) {
                // SMS sends country code and phone in the first two slots. Every other channel sends the
                // contact alone in the third slot.
                RecoverId.RQ.Verification(findResultState.value.countryCode, findResultState.value.phoneOrEmail, null)
            } else {
                RecoverId.RQ.Verification(null, null, findResultState.value.phoneOrEmail)
            }
        )

        // Any exception thrown by the use case shows the error alert and does not propagate.
        viewModelScope.launch {
            runCatching { recoverIdUseCase(rqModel) }
                .onSuccess { accounts -> state.value = accounts }
                .onFailure { showErrorDialog(it.message) }
        }
    }

    // Falls back to the generic error text when no message is given
    private fun showErrorDialog(message: String?) {
        BaseViewModel.showAlert(this, message ?: resourceManager.getString(2132017490), null) {
            viewModelScope.launch {
                // Null is the only navigation signal, sent after the alert is dismissed. The flow
                // has no replay, so the signal is lost if nothing is collecting.
                _navigationEvents.emit(null)
            }
        }
    }

    /** A provider button of the result binding: the same as [onProviderSelected]. */
    fun onProviderClick(type: MemberProviderType) = onProviderSelected(type)

    fun onProviderSelected(type: MemberProviderType) {
        viewModelScope.launch {
            _providerEvents.emit(type)
        }
    }

    /** The provider-click flow (MemberProviderEmitter emits into it): the one behind [providerEventFlow]. */
    val providerFlow: MutableSharedFlow<MemberProviderType> get() = _providerEvents

    /** The go-back signal flow (UnitEmitter emits Unit into it): the one behind [navigationEventFlow]. */
    val unitFlow: MutableSharedFlow<Any?> get() = _navigationEvents

    /** The recovery use case (RecoverIdRequest reads its repository). */
    val eventUseCase: RecoverIdUseCase get() = recoverIdUseCase

    /** The dry-run use case (RecoverIdDryRunRequest reads its repository). */
    val noticeUseCase: RecoverIdDryRunUseCase get() = recoverIdDryRunUseCase

    /** Shows the error alert (RecoverIdRequest / RecoverIdDryRunRequest), then goes back. */
    fun showError(message: String?) = showErrorDialog(message)

    /** The web URLs (ProviderLoginCollector reads the Apple login page from it): [webviewUrlConfiguration]. */
    val appConfig: WebviewUrlConfiguration get() = webviewUrlConfiguration

    /** The go-back events (app.findid.collectEvents pops one screen for each): [navigationEventFlow]. */
    val navigateUpEvents: SharedFlow<Any?> get() = navigationEventFlow

    /** The provider-button clicks (app.findid.collectLoginState starts that provider's login): [providerEventFlow]. */
    val providerClicks: SharedFlow<MemberProviderType> get() = providerEventFlow

    /** The string lookup, under the name OperatorCollector kind 7 reads (found-account text). */
    val resources: ResourceManager get() = resourceManager

    /** The found accounts ([myAccounts]), under the name OperatorCollector kind 7 reads. */
    val searchState: StateFlow<MyAccounts?> get() = myAccounts
}
