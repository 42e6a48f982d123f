/*
 * When the view model is created, it reads the stored deeplink URL and parses it. It uppercases
 * the host and looks that host up in DeeplinkEnums. Only a ZENDESK match has an effect: a
 * coroutine in viewModelScope sets lastRoute to "loginroot" and then posts a LogoutEvent.
 * notifyTitleBar passes the view model's one TitleBarModel instance straight to the caller's
 * listener.
 */
package jalvitro.mobile.ui.root

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.remoteconfig.AppConfigProvider as DeeplinkStateManager
import app.remoteconfig.UserSession as PreferenceStore
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.launch
import app.common.PhoneCountryProvider as PhoneNumberCountryManager

class LoginRootViewModel(
    private val pref: PreferenceStore,
    private val deeplinkStateManager: DeeplinkStateManager,
    private val phoneNumberCountryManager: PhoneNumberCountryManager,
) : BaseViewModel() {
    private val titleBarModel = TitleBarModel()

    init {
        // A null URL, a URI with no host or a host with no enum match each end the block without
        // effect; for example, host "zendesk" is looked up as "ZENDESK".
        deeplinkStateManager.deeplinkUrl?.let { Uri.parse(it) }?.let {
            val host = it.host ?: return@let
            val potentialType = DeeplinkEnums.findDeepLinkEnums(host.uppercase()) ?: return@let
            if (potentialType == DeeplinkEnums.ZENDESK) {
                viewModelScope.launch {
                    handleZendeskDeeplink(this@LoginRootViewModel)
                }
            }
        }
    }

    /**
     * The listener is called synchronously, and every call receives the same model instance.
     */
    fun notifyTitleBar(listener: (TitleBarModel) -> Unit) {
        listener.invoke(titleBarModel)
    }

    /**
     * The ZENDESK deeplink step, as app.explore.LoginRootLogoutFunction does for TitleBarViewModel:
     * records the login root as the last route, then broadcasts a logout event.
     */
    private suspend fun handleZendeskDeeplink(viewModel: LoginRootViewModel) {
        viewModel.deeplinkStateManager.lastRoute = "loginroot"
        app.dialog.EventBus.post(app.dialog.RootEvent.LogoutEvent)
    }
}
