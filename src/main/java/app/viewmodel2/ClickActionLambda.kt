/*
 * Runs one of several click or initializer actions chosen by syntheticIndex, casting target and
 * event to the types that branch needs. Indexes 0, 1 and 8 toggle a scrap after a login check and
 * launch the suspend work in the owning view model's scope. Indexes 2 and 4 act on a MainActivity,
 * 5 builds a shared flow from saved state, and 6 and 7 forward developer menu edits. Index 3, and
 * every index outside 0 to 8, handles a web alert response. The caller must pair each index with
 * the matching target and event types.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.SavedStateHandle as l0_2
import androidx.lifecycle.viewModelScope
import app.developer.DeveloperDefaultMenuCell as DescriptionItem
import app.developer.emitDescriptionChange
import app.developer.emitNonNullName
import app.analysis.scrapEvent
import app.developer.DeveloperMenuViewModel
import app.dialog.EventBus
import app.dialog.Login
import app.dialog.LoginType
import app.dialog.MoveAction as Toast
import app.analysis.BrisaVelViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.WebNavigationBarType
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.domain.model.web.JsShowAlertBackResponse
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch
import app.tv.TvListViewModel
import androidx.lifecycle.ViewModel as CouponInfoViewModel

// Click and initializer callbacks; syntheticIndex selects the action, target is its owner.
class ClickActionLambda(val syntheticIndex: Int, val target: Any?, val event: Any?) : () -> Any {

    /**
     * Every branch returns Unit except index 5, which returns the result of shareIn. A target or
     * event of the wrong type throws on its cast.
     */
    override fun invoke(): Any {
        when (syntheticIndex) {
            0 -> {
                val hvm = target as BrisaVelViewModel
                // When logged out, only the login prompt is shown and no scrap request is sent.
                if (!hvm.loginRequiredState().hasAccessToken) {
                    hvm.showLoginRequired()
                } else {
                    val content = event as EventContentModel
                    // The request is the opposite of the current state, read at click time:
                    // isScrapState false asks to scrap, and true asks to unscrap.
                    val scrap = !content.isScrapState.value
                    // Launched in viewModelScope, so the click returns at once and the call is
                    // cancelled with the view model.
                    hvm.viewModelScope.launch {
                        hvm.scrapEvent(content, scrap)
                    }
                }
            }
            1 -> {
                val z = target as BrisaVelViewModel
                if (!z.loginRequiredState().hasAccessToken) {
                    // Unlike branch 0, a logged-out click posts a Login event on the EventBus
                    // instead of calling the view model.
                    EventBus.post(Login(LoginType.AI, 2131231729))
                } else {
                    val content = event as EventContentModel
                    val scrap = !content.isScrapState.value
                    z.viewModelScope.launch {
                        z.scrapEvent(content, scrap)
                    }
                }
            }
            2 -> {
                val mainActivity = target as MainActivity
                val vm = mainActivity.viewModel
                vm.closePopup()
                // The event may be null, and then the popup is only closed; otherwise the popup
                // closes before the request runs.
                val onRequest = event as (() -> Unit)?
                onRequest?.invoke()
            }
            4 -> {
                EventBus.post(Toast(2131361945, null))
                val mainActivity = target as MainActivity
                mainActivity.viewModel.showMessage(2132018198)
                // This runs after the event post and the message, so a null or non-String event
                // throws only after both have happened.
                val path = event as String
                mainActivity.openLink(path, "invite")
            }
            5 -> {
                val savedState = target as l0_2
                val couponInfoViewModel = event as CouponInfoViewModel
                // Reads the flag with false as the default when the key is absent. Eagerly starts
                // sharing at once in the coupon view model's scope, and a replay of 0 gives new
                // subscribers only values emitted after they subscribe.
                return savedState.getStateFlow("KEY_BUNDLE_SHOW_COUPON_INFO", false).shareIn(couponInfoViewModel.viewModelScope, SharingStarted.Eagerly, 0)
            }
            6 -> {
                val developerMenuViewModel = target as DeveloperMenuViewModel
                val item = event as DescriptionItem
                developerMenuViewModel.viewModelScope.launch {
                    emitDescriptionChange(developerMenuViewModel, item)
                }
            }
            7 -> {
                val developerMenuViewModel = target as DeveloperMenuViewModel
                val name = event as String
                developerMenuViewModel.viewModelScope.launch {
                    emitNonNullName(developerMenuViewModel, name)
                }
            }
            8 -> {
                val attribution = event as TvContent
                val commonTvProperty = attribution.commonTvProperty
                val vm = target as TvListViewModel
                // Tracking comes before the login check, so every click is tracked, logged in or
                // not.
                vm.trackEvent(AttributionKeys.TV_ScrapVideoClickAtListPage, commonTvProperty)
                if (!vm.loginRequiredState().hasAccessToken) {
                    vm.showLoginRequired()
                } else {
                    val tv = attribution.tv
                    // A missing tv gives an id of -1, which is still passed to tvScrap.
                    val tvId = tv?.id ?: -1L
                    val scrap = !attribution.isScrap.value
                    vm.viewModelScope.launch {
                        vm.tvScrap(tvId, scrap, attribution)
                    }
                }
            }
            else -> {
                val webFragment = target as WebFragment
                // The keyboard is hidden before any navigation.
                webFragment.hideKeyboard()
                val response: JsShowAlertBackResponse = event as JsShowAlertBackResponse
                // BACK_BAR goes back through the navigator, CLOSE_TOP_BUTTON closes the web view
                // through the toolbar, and any other action goes back or closes.
                when (response.action) {
                    WebNavigationBarType.BACK_BAR -> {
                        webFragment.navigator.navigateBack()
                    }
                    WebNavigationBarType.CLOSE_TOP_BUTTON -> {
                        webFragment.getToolbar().closeWebView()
                    }
                    else -> {
                        webFragment.goBackOrClose()
                    }
                }
            }
        }
        return Unit
    }
}
