/*
 * Holds the refund terms screen state. The register flag comes from the saved state and defaults
 * to true. The title bar and title text are derived from that flag. Clicks on the two terms texts
 * open the matching web page. Loading state and one-shot events are exposed as read-only views of
 * private mutable flows.
 */
package refund.account

import jalvitro.mobile.R
import kotlinx.coroutines.flow.SharingStarted
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.deeplink.AppNavigator
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class RefundTermsViewModel(
    val savedStateHandle: SavedStateHandle,
    val getSummaryUseCase: GetSummaryUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    /**
     * When the arguments carry no extra_is_register, the screen acts in register mode.
     */
    val isRegister = savedStateHandle.getStateFlow("extra_is_register", true)
    /**
     * Eager sharing computes the title bar as soon as the view model exists. Observers see an
     * empty TitleBarModel until the first mapped value arrives.
     */
    val titleBarState = StateInitializer(isRegister, this, 0).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        TitleBarModel()
    )
    /**
     * The title text starts as an empty string until the flag is mapped.
     */
    val titleText = StateInitializer(isRegister, this, 1).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )
    val loadingMutable = MutableStateFlow(false)
    val isLoading = loadingMutable.asStateFlow()
    /**
     * Has no replay, so an event emitted while nobody collects is lost.
     */
    val eventFlow = MutableSharedFlow<Unit>()
    val events = eventFlow.asSharedFlow()

    /**
     * Only the two terms texts set url; for any other id, url stays null when it reaches
     * openWebPage.
     */
    fun onClick(v: View) {
        val id = v.id
        var url: String? = null
        when (id) {
            R.id.tv_extra_cash_refund_terms_content1 -> {
                url = webviewUrlConfiguration.webFrontUrl.cashAndCardCreditAgreement()
            }
            R.id.tv_extra_cash_refund_terms_content2 -> {
                url = webviewUrlConfiguration.webFrontUrl.cashRefundOffer()
            }
        }
        AppNavigator.openWebPage(url)
    }

    /** Title bar back: closes the screen. */
    fun onBack() = navigateBack()
}
