package jalvitro.mobile.ui.screen.webview

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import device.DeviceInfo
import app.receipt.upload.WebViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.web.LoadUriPattern
import jalvitro.mobile.ui.component.webview.YeoshinWebView
import webchrome.ChromeClientListener
import webview.MetaTagListener
import webview.WebPageClient

/** Attaches the page client of the web screen; the path patterns of [patterns] are kept out of the web view. */
fun YeoshinWebView.createWebPageClient(listener: MetaTagListener, patterns: List<LoadUriPattern>): WebPageClient =
    attachWebViewClient(listener, ArrayList(patterns.flatMap { pattern -> pattern.pathPatterns.map { it.pathPattern } }))

/** Attaches the chrome client (fullscreen video) that reports to [listener]. */
fun YeoshinWebView.addBackPressCallback(activity: FragmentActivity, listener: ChromeClientListener) =
    setChromeClient(activity, listener)

/** Sets the web front cookies (tokens, device, app version, member or language) before a page loads. */
fun YeoshinWebView.loadConfiguration(
    urlConfiguration: WebviewUrlConfiguration,
    accessToken: String?,
    accessible: String?,
    deviceId: String,
    deviceCountry: String,
    appVersion: String?,
    memberId: String?,
) = syncCookies(urlConfiguration, accessToken, accessible, deviceId, deviceCountry, appVersion.orEmpty(), memberId)

/** The stored access token of the signed-in member. */
val WebViewModel.accessToken: String?
    get() = getAccessToken()

/** The language environment of the web front. */
val WebViewModel.languageEnv
    get() = getLanguageEnv()

/** Closes the web screen. */
fun WebViewModel.close() = finish()

/** The device id the web front's client cookie carries (ANDROID_ID; empty when unavailable). */
fun DeviceInfo.getDeviceId(context: Context): String = deviceCode(context).orEmpty()

/** The app's version name (empty when the package can't be read). */
fun DeviceInfo.getAppVersion(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

/**
 * [WebViewModel.appendExtraQueryParams] for a url that may be null (WebFragment.loadUrl passes the
 * language-prefixed url, which the configuration may not give): a null url counts as empty and a
 * null result leaves nothing to load.
 */
fun WebViewModel.appendExtraQueryParams(url: String?, bundle: android.os.Bundle?): String =
    appendExtraQueryParams(url.orEmpty(), bundle).orEmpty()
