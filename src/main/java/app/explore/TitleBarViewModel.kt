/*
 * Holds the title bar model and checks the pending deeplink once at creation. If the deeplink's
 * uppercased host matches DeeplinkEnums.ZENDESK, it launches LoginRootLogoutFunction in the view
 * model's scope. observeTitleBar passes the current model to the listener once, synchronously, and
 * registers nothing for later changes.
 */
package app.explore

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.common.PhoneCountryProvider
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TitleBarViewModel(
	private val pref: UserSession,
	val deeplinkStateManager: AppConfigProvider,
	val phoneNumberCountryManager: PhoneCountryProvider
) : AppViewModel() {
	val titleBarModel = TitleBarModel()

	init {
			supportZendesk()
	}


	fun observeTitleBar(listener: (TitleBarModel) -> Unit) {
		listener.invoke(titleBarModel)
	}

	private fun supportZendesk() {
		// A null url, null host or unmatched enum ends the chain without doing anything.
		deeplinkStateManager
			.deeplinkUrl
			?.let { url ->
				Uri.parse(url).host?.uppercase()
					?.let { host ->
						DeeplinkEnums.findDeepLinkEnums(host)?.let { deeplinkEnums ->
							if (deeplinkEnums == DeeplinkEnums.ZENDESK) {
									viewModelScope.launch(block = LoginRootLogoutFunction(this@TitleBarViewModel, null) as suspend CoroutineScope.() -> Unit)

							}
						}
					}
			}
	}

}
