/*
 * Logs the user out from the main root screen, in order. It records the logout event, clears the
 * session, the cached service summary and every attribution logger's user id, then selects the
 * home menu item. It then navigates to the login root, logs out of Zendesk, and finally signs out
 * of the provider stored as the latest login.
 */
package app.explore

import app.callbacks.LogoutResultCallback
import app.credential.ClearCredentialsRequest as ClearCredentialRequest
import app.credential.CredentialClient
import app.imagepicker.AppUtils
import app.kakao.KakaoClients as KakaoClientProvider
import app.userauth.LogoutResponseCallback as KakaoResponseCallback
import auth.NaverSdkInitializer
import com.navercorp.nid.oauth.NidOAuthErrorCode as NaverAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferenceManager as NaverAuthPreferences
import androidx.datastore.preferences.core.edit
import app.storage.PreferenceStorage
import com.facebook.login.LoginManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.root.MainRootFragment
import zendesk.android.Zendesk

suspend fun mainRootLogout(fragment: MainRootFragment) {
	logout(fragment)
}

private suspend fun logout(fragment: MainRootFragment) {
	fragment.navigator.logAttributionEvent(AttributionKeys.LOGIN_LogoutComplete)
	fragment.navigator.pref.clearSession()
	// Only the SERVICE_SUMMARY key is removed from this DataStore, inside a suspending edit.
	fragment.navigator.clearServiceSummary.preferenceStorage.dataStore.edit { it.remove(PreferenceStorage.SERVICE_SUMMARY) }

	fragment.navigator.attributionToolManager.loggers.forEach { it.clearUserId() }
	MainRootFragment.selectMenuItem(fragment, R.id.menu_item_home)
	// Local state is cleared before moving to login; provider sign-outs come last.
	// The login root is a destination of the activity's graph, so the main root's own host moves there.
	AppUtils.navigateTo(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), R.id.action_loginRootFragment)
	Zendesk.instance.logoutUser()

	// sign out of the provider used for the latest login
	Constants.Provider.from(fragment.navigator.pref.getLatestLogin())
		?.run {
			// When from() yields null, no provider sign-out runs; the else branch covers providers
			// with no sign-out step.
			when (this) {
				Constants.Provider.NAVER -> {
					// The Naver client is configured first; then its stored tokens and last error
					// are blanked locally, with no server call made here.
					fragment.requireContext()
						.let {
							NaverSdkInitializer.configureClient(it)
						}
					NaverAuthPreferences.setAccessToken("")
					NaverAuthPreferences.setRefreshToken("")
					NaverAuthPreferences.setLastErrorCode(NaverAuthErrorCode.NONE)
					NaverAuthPreferences.setLastErrorDescription("")
				}
				Constants.Provider.KAKAO -> {
					val userClient = KakaoClientProvider.userClient()
					// The logout is enqueued asynchronously, so this function returns before Kakao
					// answers; the outcome reaches the wrapping callback.
					val callback = LogoutResultCallback(5)
					userClient
						.userApi
						.logout().enqueue(
							KakaoResponseCallback(userClient, callback, 0)
						)
				}
				Constants.Provider.GOOGLE -> {
					CredentialClient(fragment.requireContext())
						.clearCredentialState(ClearCredentialRequest())
				}
				Constants.Provider.FACEBOOK -> {
					LoginManager
						.getInstance()
						.logOut()
				}
				else -> {
				}
			}
		}
}
