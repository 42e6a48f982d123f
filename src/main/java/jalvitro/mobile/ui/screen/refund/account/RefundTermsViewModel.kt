/*
 * Backs the refund terms step. It reads register or modify mode from "extra_is_register", which
 * defaults to true, and maps the title bar and page title from that flag. Agreement is held in
 * isAgreed, which the screen can write directly, and termsEvents is exposed as a shared flow.
 * onTermsClick maps the pressed view's id to a policy page address from the web front
 * configuration and passes it to the navigator.
 */
package jalvitro.mobile.ui.screen.refund.account

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.deeplink.AppNavigator as UrlNavigator
import resource.ResourceManager
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase

class RefundTermsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    private val savedStateHandle = savedStateHandle

    private val isRegister: StateFlow<Boolean> = savedStateHandle.getStateFlow(
        "extra_is_register", true
    )

    /**
     * Built the same way as the refund account title bar: register picks refund_refund_title and
     * modify picks refund_refund_modify. An empty TitleBarModel stands until a subscriber receives
     * the first mapped value.
     */
    val titleBarModel: StateFlow<TitleBarModel> = isRegister
        .map { isRegister ->
            TitleBarModel().apply {
                init(
                    isShowBack = true,
                    isShowCloseBtn = false,
                    isShowHelpBtn = false,
                    title = resourceManager.getString(
                        if (isRegister) R.string.refund_refund_title else R.string.refund_refund_modify
                    ),
                    backgroundColor = R.color.white,
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = TitleBarModel()
        )

    /**
     * Register mode shows refund_term_label and modify mode shows refund_information_modify. The
     * value is empty until collected.
     */
    val pageTitle: StateFlow<String> = isRegister
        .map { isRegister ->
            resourceManager.getString(
                if (isRegister) R.string.refund_term_label else R.string.refund_information_modify
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )

    /**
     * Starts false, so the terms count as not agreed until the screen sets this.
     */
    val isAgreed = MutableStateFlow(false)
    val isAgreedFlow: StateFlow<Boolean> = isAgreed.asStateFlow()

    /**
     * No replay: an emit while nothing collects is dropped.
     */
    val termsEvents = MutableSharedFlow<Unit>()
    val termsEventsFlow = termsEvents.asSharedFlow()

    fun onTermsClick(v: View) {
        // Only the two policy buttons produce an address. Any other view id yields null, which is
        // still passed to openUrl.
        val targetUrl = when (v.id) {
            R.id.button_refund_policy_credit -> webviewUrlConfiguration.webFrontUrl.cashAndCardCreditAgreement()
            R.id.button_refund_policy_transfer -> webviewUrlConfiguration.webFrontUrl.cashRefundOffer()
            else -> null
        }
        UrlNavigator.openUrl(targetUrl)
    }
}
