/*
 * Exposes native functions to the page loaded in the fragment's WebView; each @JavascriptInterface
 * method can be called from JavaScript. These calls arrive on a WebView background thread, so work
 * that touches views is posted to the WebView, and notification config changes run as coroutines
 * in the view model scope. The page can query push permission, status bar height and supported
 * features. It can also forward custom schemes and toasts, log Braze events, record the push state
 * it wants and ask for an in-app review.
 */
package app.receipt.upload

import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.dialog.AppBootstrap
import app.calendar.DispatchRunnable
import app.pool2.PoolRegistry
import app.ui.binding.FilterChipsBinding
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.model.enums.EnableNotificationConfigSet
import jalvitro.mobile.domain.model.enums.JSInterfacePushType
import jalvitro.mobile.domain.model.enums.NativeSupportFeature
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import webview.WebJsBridge

class WebAppInterface(val fragment: WebFragment) : WebJsBridge() {

    /**
     * A null scheme is ignored; otherwise the scheme is handed to a kind-2 WebFragmentRunnable on
     * the WebView's thread.
     */
    @JavascriptInterface
    fun callCustomScheme(scheme: String?) {
        scheme?.let {
            val binding = fragment.binding as FilterChipsBinding
            binding.webView.post(WebFragmentRunnable(fragment, it, 2))
        }
    }

    @JavascriptInterface
    fun checkDevicePushStatus(): String {
        // Returns the same "ON"/"OFF" tokens that requestDevicePushStatus accepts and
        // NotificationResultCallback sends to the page.
        return if (NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
            "ON"
        } else {
            "OFF"
        }
    }

    @JavascriptInterface
    fun enableAppPushConfig(configType: String?) {
        // When notifications are disabled, the config request is dropped and the kind-20
        // DispatchRunnable is posted instead.
        if (!NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
            (fragment.binding as FilterChipsBinding).webView.post(DispatchRunnable(fragment, 20))
        } else {
            configType?.let { raw ->
                val navigator = fragment.navigator
                // Matching uses the exact, case-sensitive enum name. A null or unknown name
                // returns from the whole method without launching anything.
                val matched = EnableNotificationConfigSet.entries.firstOrNull { it.name == raw } ?: return
                navigator.viewModelScope.launch(
                    block = { notificationConfigCheck(navigator, matched, raw) },
                )
            }
        }
    }

    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        val context = fragment.requireContext()
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getDimension yields float pixels, which are truncated to Int; dividing by density gives
        // dp. For example, 63 px at density 2.625 returns 24. A missing resource returns 0.
        val px = (if (resId > 0) context.resources.getDimension(resId) else 0f).toInt()
        val dp = (px / context.resources.displayMetrics.density).toInt()
        PoolRegistry.pool.d()
        return dp
    }

    @JavascriptInterface
    fun logBrazeEvent(keyAndProperties: String) {
        // Malformed JSON and failures while logging are caught below, printed and sent to
        // Crashlytics.
        try {
            val json = JSONObject(keyAndProperties)
            val eventName = json.optString("key", "")
            // A missing or empty "key" logs nothing. A "data" object becomes the event's
            // BrazeProperties, and any other "data" value sends the event with no properties. For
            // example, {"key":"x","data":{"a":1}} logs event x with property a.
            if (eventName.isNotEmpty()) {
                val eventKey = json.optString("key", "")
                val data = json.optJSONObject("data")
                val attributionToolManager = fragment.navigator.attributionToolManager
                PoolRegistry.pool.d()
                attributionToolManager.brazeManager.braze.logCustomEvent(
                    eventKey,
                    data?.let { BrazeProperties(it) },
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e2: IllegalStateException) {
                // Crash reporting is unavailable; nothing else to do
            }
        }
    }

    @JavascriptInterface
    fun requestDevicePushStatus(status: String?) {
        status?.let { raw ->
            val normalized = raw.uppercase(Locale.ROOT)
            val isOn = normalized == "ON"
            if (isOn) {
                fragment.navigator.postPushType(JSInterfacePushType.ON)
            } else if (normalized == "OFF") {
                fragment.navigator.postPushType(JSInterfacePushType.OFF)
            }
            (fragment.binding as FilterChipsBinding).webView.post(DispatchRunnable(fragment, 20))
        }
    }

    @JavascriptInterface
    fun showInAppReview() {
        val helper = AppBootstrap.inAppReview
        helper.request(helper)
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        // A null message is ignored; the text goes to a kind-1 WebFragmentRunnable on the
        // WebView's thread.
        message?.let {
            val binding = fragment.binding as FilterChipsBinding
            binding.webView.post(WebFragmentRunnable(fragment, it, 1))
        }
    }

    @JavascriptInterface
    fun supportFeatureType(featureType: String): Boolean {
        // The page's string is uppercased with Locale.ROOT and compared with the feature names, so
        // "abc" matches a feature named ABC.
        return NativeSupportFeature.allFeatures().any { feature ->
            feature.name == featureType.uppercase(Locale.ROOT)
        }
    }
}
