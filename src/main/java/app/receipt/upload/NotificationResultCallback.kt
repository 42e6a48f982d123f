/*
 * Handles the results of two activity launches, and kind selects which one. Kind 0 expects a
 * Boolean and, when it is true, opens this app's notification settings through the fragment's
 * cameraLauncher. Any other kind treats the result as an ActivityResult and reads whether
 * notifications are now enabled. When that state matches the push type the page asked for, it
 * reports the state to the page and launches a notification config update in the view model scope.
 */
package app.receipt.upload

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.pool2.PoolRegistry
import app.ui.binding.FilterChipsBinding
import jalvitro.mobile.domain.model.enums.JSInterfacePushType
import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch

class NotificationResultCallback(
    private val fragment: WebFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // A false result opens nothing.
            0 -> if (result as Boolean) {
                fragment.cameraLauncher.launch(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName),
                )
            }
            else -> {
                result as ActivityResult
                val enabled = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
                val state = if (enabled) "ON" else "OFF"
                val t = fragment.navigator.pushTypeLiveData.value
                // Only a match acts: ON was requested and notifications are enabled, or OFF was
                // requested and they are disabled. Any other stored push type, null or a mismatch
                // sends nothing to the page and updates no config.
                if (t == JSInterfacePushType.ON && enabled || t == JSInterfacePushType.OFF && !enabled) {
                    // state is "ON" or "OFF", so with notifications enabled the page receives
                    // Action.pushStatusChanged('ON').
                    val script = "javascript:Action.pushStatusChanged('$state');"
                    PoolRegistry.pool.d()
                    val binding = fragment.binding as FilterChipsBinding
                    // The script is posted to the WebView, so it runs on the view's UI thread
                    // rather than inside this callback.
                    binding.webView.post(WebFragmentRunnable(fragment, script, 0))
                    val navigator = fragment.navigator
                    // The update receives the enabled flag and all three push config types.
                    // Running in viewModelScope ties it to the view model, not to the fragment.
                    navigator.viewModelScope.launch(
                        block = { notificationConfigUpdate(
                            enabled,
                            navigator,
                            listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.MARKETING_PUSH, NotiConfigType.SERVICE_PUSH),
                        ) },
                    )
                }
            }
        }
    }
}
