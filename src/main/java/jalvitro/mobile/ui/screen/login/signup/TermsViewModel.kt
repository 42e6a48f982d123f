/*
 * Tracks agreement to two sign-up terms. Startup and term clicks run as action blocks launched in
 * viewModelScope with this instance, and navigation and toast events go out through SharedFlows.
 */
package jalvitro.mobile.ui.screen.login.signup

import app.usecase.EtcUseCase as TermsUseCase
import ac.TermsClickAction
import ac.TermsInitAction
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager

class TermsViewModel(
    savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceManager,
    val termsUseCase: TermsUseCase,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    /**
     * Nullable; read once from the shared sign-up key.
     */
    val signUpBundle = savedStateHandle.get<SignUpBundleModel>(InputPhoneNumViewModel.KEY_WAY)

    val isFirstTermAgreed = MutableStateFlow(false)
    val isFirstTermAgreedFlow: StateFlow<Boolean> =
        isFirstTermAgreed.asStateFlow()

    val isSecondTermAgreed = MutableStateFlow(false)

    val selectedTermsId = MutableStateFlow(-1L)

    val navigationEvents = MutableSharedFlow<String>()
    val navigationEventsFlow = navigationEvents

    val toastEvents = MutableSharedFlow<String>()
    val toastEventsFlow = toastEvents

    init {
        viewModelScope.launch(block = TermsInitAction(this, null))
    }

    /**
     * Each click launches its own coroutine, passing the clicked view along with this instance.
     */
    fun onTermsClick(view: View) {
        viewModelScope.launch(block = TermsClickAction(view, this, null))
    }

    /**
     * Overwrites both flags on every call; only the first has a read-only view here.
     */
    fun setAgreements(first: Boolean, second: Boolean) {
        isFirstTermAgreed.update { first }
        isSecondTermAgreed.update { second }
    }
}
