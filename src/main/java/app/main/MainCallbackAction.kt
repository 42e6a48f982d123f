/*
 * Sends a callback result to one of several activity reactions, chosen by the branch number given
 * to the constructor. The branch also sets the result type: location permission states for 0 and
 * 1, a Boolean grant for 2, connectivity for 3, and finishing the task for any other number.
 * Everything runs inside with(activity), so bare calls reach MainActivity and its view model.
 */
package app.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import jalvitro.mobile.domain.constants.AppConfiguration
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.splash.SplashFragment
import permission.PermissionState as LocationPermissionType
import permission.PermissionState as LocationStatus
import app.main.NotificationChannelEvent as EventChannel
import androidx.core.content.ContextCompat as ColorResolver2
import app.logging.Logger2

class MainCallbackAction(private val activity: MainActivity, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?): Unit = with(activity) {
        when (branch) {
            0 -> {
                // A result of any other type throws ClassCastException, and each branch casts in
                // the same way.
                val grantResult = result as LocationStatus
                observer?.onResult(grantResult)
                if (grantResult == LocationStatus.SUCCESS_PERMISSION) {
                    getCurrentLocation(null)
                } else {
                    viewModel.updateBadgeText(null)
                }
                // The notification permission is pursued only when the splash screen is hidden and
                // the "init_app" preference reads false.
                if (viewModel.splashVisible.value == false) {

                    if (!viewModel.preferences.getBooleanPref("init_app")) {
                        if (ColorResolver2.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            // POST_NOTIFICATIONS can be requested at runtime only from API 33
                            // (TIRAMISU); older versions are handed to the view model instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // When the system asks for a rationale, which happens after an
                                // earlier denial, the user gets a dialog leading to notification
                                // settings instead of a new request.
                                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                    val title = getString(2132018451)
                                    val msg = getString(2132018450)
                                    showConfirmDialog(Settings.ACTION_APP_NOTIFICATION_SETTINGS, title, msg, null)
                                } else {
                                    settingsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                            } else {
                                viewModel.handleLegacyNotificationPermission()
                            }
                        } else {
                            // If the permission is already granted, the notification event is
                            // posted only while the view model reports that notifications are not
                            // ready.
                            if (!viewModel.isNotificationReady())
                            {
                                EventChannel.event.post(EventChannel.event)
                            }
                        }
                    }
                }
            }
            1 -> {
                val permissionResult = result as LocationPermissionType
                when (permissionResult) {
                    LocationPermissionType.GRANTED_PERMISSION -> {
                        getCurrentLocation(null)
                    }
                    else -> {
                        viewModel.updateBadgeText(null)
                    }
                }
            }
            2 -> {
                val grantLocationPermission = result as Boolean
                Logger2.d()
                if (grantLocationPermission) onPermissionGranted()
            }
            3 -> {
                val connected = result as Boolean
                // 스플래시 화면 이외 달리 처리 해야 함
                if (AppConfiguration.NETWORK_DISCONNECT_DIALOG) {
                    if (connected) {
                        val navHostFragment = supportFragmentManager.findFragmentById(2131361977) as NavHostFragment
                        // The nav host's first child is taken as the current screen, so the host
                        // must hold at least one fragment.
                        val currentFragment = navHostFragment.childFragmentManager.fragments[0]

                        // Only on the splash screen with the error dialog open does a reconnect
                        // also navigate onward; on other screens the dialog is just dismissed.
                        if (currentFragment is SplashFragment && errorDialog?.isShowing == true) {
                            errorDialog?.dismiss()
                            getNavController()?.navigate(2131361964, null, null)
                        } else {
                            errorDialog?.dismiss()
                        }
                    } else {
                        showNetworkError("Observe")
                    }
                }
            }
            else -> {
                result as ActivityActionEvent
                finishAffinity()
            }
        }
    }
}
