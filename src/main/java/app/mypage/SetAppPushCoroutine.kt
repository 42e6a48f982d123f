/*
 * Applies the app-push master switch. If the stored use_app_push flag (default true) already
 * matches the request, it only calls setPushAll. Otherwise it shows loading, turns every push
 * config on or disables them on the main dispatcher, hides loading and tracks the change. The flag
 * is then saved, and enabling also refreshes the configs.
 */
package app.mypage

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonNotiProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetAppPushCoroutine(private val viewModel:NotificationSettingsViewModel,private val enabled:Boolean) {
    suspend operator fun invoke() {
        if(viewModel.appContext.pref.getBoolean("use_app_push", true) == enabled) {
            viewModel.setPushAll()
        } else {
            viewModel.showLoading()
            if(enabled)
                withContext(Dispatchers.Main) { UpdateAllNotiConfigsCoroutine(viewModel)(this) }
            else
                withContext(Dispatchers.Main) { DisableNotiConfigsCoroutine(viewModel)() }

            viewModel.hideLoading()
            viewModel.trackAttributionEvent(
                AttributionKeys.MY_DevicePushOptModify,
                CommonNotiProperty(enabled)
            )
        }

        if(enabled) {
            viewModel.requireAppContext().pref.edit().putBoolean("use_app_push", true).apply()
            viewModel.refreshNotiConfigs()
        } else {
            viewModel.requireAppContext().pref.edit().putBoolean("use_app_push", false).apply()
        }
    }
}
