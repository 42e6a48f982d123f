/*
 * Serves MainActivity both as an activity-result callback and as an AppsFlyer deep-link listener.
 * The mode fixed at construction decides how onActivityResult reads its value: mode 0 treats it as
 * the notification-permission Boolean, and every other mode treats it as an ActivityResult.
 * onDeepLinking acts only on a FOUND result with a non-null value. Invite-code links are handled
 * by login state and the current screen. Other links go to checkDeepLinkCoroutine on the
 * activity's lifecycleScope.
 */
package app.main

import android.Manifest
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import app.core.getQueryParameterSafe
import app.deeplink.AppNavigator
import app.dialog.DeeplinkEvent
import app.remoteconfig.DeferredAction
import app.imagepicker.AppUtils.getNavHostCurrentFragment
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.splash.SplashFragment
import kotlinx.coroutines.launch

/**
 * The value is cast without a check to Boolean or ActivityResult according to mode, so a value of
 * the other type throws ClassCastException.
 */
class MainActivityCallbacks(
    private val activity: MainActivity,
    private val mode: Int,
) : ActivityResultCallback<Any>, DeepLinkListener {

    override fun onActivityResult(value: Any) {
        with(activity) {
            when (mode) {
                0 -> {
                    val isGranted = value as Boolean
                    if (isGranted) {
                        viewModel.onNotificationsAllowed()
                        DeeplinkEvent.trigger(DeeplinkEvent)
                    } else {
                        // Denied: a confirm dialog points at the app's notification settings
                        // screen, with EventPayload(activity, 2) as its action.
                        showConfirmDialog(
                            Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                            getString(R.string.txt_consent_popup_fail_mkt_title),
                            getString(R.string.txt_consent_popup_fail_mkt_content),
                            EventPayload(activity, 2)
                        )
                    }
                    Logger2.info()

                    // Runs after either branch, so the attribution event is logged whether
                    // permission was granted or not.
                    viewModel.logAttributionEvent(AttributionKeys.MKT_BrazeStart, firebaseAnalytics = true)
                }

                // Mode 1 ignores the result's content and always shows an error.
                1 -> {
                    value as ActivityResult
                    showError()
                }

                else -> {
                    value as ActivityResult
                    // Any other mode launches settingsLauncher again with the POST_NOTIFICATIONS
                    // permission string, whatever the result held.
                    settingsLauncher.launch((Manifest.permission.POST_NOTIFICATIONS))
                }
            }
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        Logger2.tag("subscribeAppsflyer")
        val status = deepLinkResult.status
        deepLinkResult.deepLink?.isDeferred
        val deepLinkObj: DeepLink? = deepLinkResult.deepLink
        status.toString()
        deepLinkObj.toString()
        Logger2.log()
        // Only FOUND continues; NOT_FOUND and ERROR end here after logging.
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
            val value = deepLinkResult.deepLink.deepLinkValue
            val deepLinkValue = value ?: return
            if (DeeplinkEnums.checkInviteCode(deepLinkValue)) {
                val uri = Uri.parse(deepLinkValue)
                val code = uri.getQueryParameterSafe("code")
                // Invite links without a "code" query parameter are dropped with no feedback.
                if (code != null) {
                    // A logged-in user gets a dialog instead of the code being applied; its
                    // confirm runs DeferredAction(activity, 1).
                    if (activity.viewModel.preferences.isLoggedIn()) {
                        activity.viewModel.showOneButtonDialog(
                            title = null,
                            message = activity.getString(R.string.txt_popup_error_code_need_logout),
                            onConfirm = { DeferredAction(activity, 1)() }
                            )
                    } else {
                        // Logged out: the link is saved, tagged "appsflyer", before the current
                        // screen is checked.
                        MainActivity.saveDeeplink(activity,
                            deepLinkValue,
                            "appsflyer"
                        )
                        // On splash, only the splash view model's deferredLinkHandled flag is set;
                        // no navigation happens from here.
                        if (getNavHostCurrentFragment(activity) is SplashFragment) {
                            val fragment =
                                getNavHostCurrentFragment(activity) as SplashFragment
                            fragment.splashViewModel.apply {
                                deferredLinkHandled = true
                            }
                        } else {
                            val currentDestination = activity.getNavController()?.currentDestination
                            // Already on the recommender-input screen, nothing more is done with
                            // the saved link.
                            if (currentDestination?.id == R.id.inputRecommenderFragment) {
                                return
                            }
                            // On any other screen, AppNavigator.openPredefinedScreen runs only
                            // when the "show_popup" boolean preference is set.
                            if (activity.viewModel.preferences.getBooleanPref("show_popup")) {
                                AppNavigator.openPredefinedScreen(
                                )
                            }
                        }
                    }
                }
            } else {
                // checkDeepLinkCoroutine is a suspend function, so this non-suspending listener
                // launches it in the activity's lifecycleScope.
                activity.lifecycleScope.launch {
                    activity.checkDeepLinkCoroutine(deepLinkValue)
                }
            }
        }
    }
}
