package jalvitro.mobile.ui.root

import android.net.Uri
import androidx.lifecycle.viewModelScope
import appstate.DeeplinkStateManager
import app.remoteconfig.UserSession as PreferenceStore
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.launch
import phone.PhoneNumberCountryManager

class LoginRootViewModel(
    private val pref: PreferenceStore,
    private val deeplinkStateManager: DeeplinkStateManager,
    private val phoneNumberCountryManager: PhoneNumberCountryManager,
) : BaseViewModel() {
    private val titleBarModel = TitleBarModel()

    init {
        // Only a ZENDESK host starts work. A missing url, an unparseable host or an unknown type
        // does nothing. The host is uppercased before the lookup.
        deeplinkStateManager.url?.let { Uri.parse(it) }?.let {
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
     * Calls the listener at once, and always with the same title bar instance.
     */
    fun notifyTitleBar(listener: (TitleBarModel) -> Unit) {
        listener.invoke(titleBarModel)
    }
}
