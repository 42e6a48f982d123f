/*
 * A WebView subclass that turns on cookies, JavaScript and storage when it is built, then chooses
 * a user agent for each host. Payment-company hosts get the platform default agent, and every
 * other host gets that agent with the app name in front. Callers attach a chrome client and a web
 * view client, push session and device values as cookies onto each front URL through syncCookies,
 * and call setupUserAgent when the URL changes. onPause and onResume also pause and resume the
 * JavaScript timers around the base lifecycle calls.
 */
package jalvitro.mobile.ui.component.webview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import timber.log.Timber as Logger
import app.receipt.upload.CookieKey
import app.util.getApplicationName
import webchrome.ChromeClientListener as ConnectionRef
import jalvitro.mobile.domain.constants.ThirdPartyUrl
import webview.FullscreenChromeClient
import webview.MetaTagListener
import webview.WebPageClient as BaseWebViewClient
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration

/** The intent links the web view client hands to the app are plain URI strings. */
private typealias WebviewIntentUri = String

class YeoshinWebView : WebView {

    /**
     * Property initializers run in declaration order before the init block, so both agent strings
     * exist when init calls setupUserAgent(null).
     */
    val defaultUserAgent: String = WebSettings.getDefaultUserAgent(context)
    /**
     * If the app name is "App", a default agent D becomes "App D".
     */
    private val yeoshinUserAgent: String = "${context.getApplicationName()} $defaultUserAgent"

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    init {
        setCookiesEnabled(true)
        setThirdPartyCookiesEnabled(true)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setOverScrollMode(OVER_SCROLL_NEVER)
        setNetworkAvailable(true)

        with(settings) {
            javaScriptEnabled = true            // JavaScriptの有効化
            domStorageEnabled = true            // LocalStorageの設定
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            textZoom = 100

            useWideViewPort = true
            loadWithOverviewMode = true

            setSupportZoom(false)
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = false
        }

        // User Agentの操作
        setupUserAgent(null)

        isFocusableInTouchMode = true

        Logger.d("userAgent=${settings.userAgentString}")
    }

    /**
     * クッキーの利用を設定する
     * @param isEnabled true: 許可する, false: 許可しない
     */
    private fun setCookiesEnabled(isEnabled: Boolean) {
        // CookieManager is a process-wide singleton, so this setting reaches every WebView in the
        // app, not just this one.
        CookieManager.getInstance().setAcceptCookie(isEnabled)
    }

    /**
     * サードパーティークッキーの利用を設定する
     * @param isEnabled true: 許可する, false: 許可しない
     */
    private fun setThirdPartyCookiesEnabled(isEnabled: Boolean) {
        // Unlike the general cookie flag, third-party acceptance is set for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, isEnabled)
    }

    // WebChromeClientの設定
    fun setChromeClient(activity: FragmentActivity, listener: ConnectionRef) {
        // Replaces any chrome client set earlier on this view.
        webChromeClient = FullscreenChromeClient(activity, listener)
    }

    fun attachWebViewClient(
        onMetaTagChanged: MetaTagListener,
        uriMap: ArrayList<WebviewIntentUri>,
    ): BaseWebViewClient {
        // The returned client is the same object just set as webViewClient, which gives callers a
        // typed reference to it.
        webViewClient = BaseWebViewClient(this, onMetaTagChanged, uriMap)
        return webViewClient as BaseWebViewClient
    }

    /**
     * 各クッキーをWebフロントのURLに設定する
     */
    fun syncCookies(
        webviewUrlConfiguration: WebviewUrlConfiguration,
        accessToken: String?,
        accessible: String?,
        deviceId: String,
        deviceCountry: String,
        appVersion: String,
        memberId: String?,
    ) {
        val cookieManager = CookieManager.getInstance()

        // Keys with an unmatched name, or whose argument is null, make no setCookie call, so any
        // value stored earlier under that name stays as it was.
        CookieKey.entries.forEach { cookieKey ->
            val value: String? = when (cookieKey.cookieName) {
                "access_token" -> accessToken
                "accessible" -> accessible
                "member_id" -> memberId
                "client_id" -> deviceId
                "device_country" -> deviceCountry
                "device_platform" -> cookieKey.fixedValue.toString()
                "client_version" -> appVersion
                else -> null
            }
            if (value != null) {
                // Each value is written once per front URL, so 2 URLs and 5 non-null values make
                // 10 setCookie calls.
                webviewUrlConfiguration.frontUrlsForCookie().forEach {
                    cookieManager.setCookie(it, "${cookieKey.cookieName}=$value")
                }
            }
        }
        Logger.d("webfront cookie domain : ${webviewUrlConfiguration.webFrontUrl.domain}")
        Logger.d("outsource cookie domain : ${webviewUrlConfiguration.webOutsourceDomain}")
        val userAgentString = settings.userAgentString
        // The catch stops a Crashlytics failure from reaching the caller after the cookies have
        // already been written.
        try {
            CrashlyticsLogger.getInstance().setCustomKey("webView_user_agent", userAgentString.orEmpty())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // The timers are paused before the base pause, and on resume they restart only after the
        // base resume, in reverse order.
        pauseTimers()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        resumeTimers()
    }

    fun getYeoshinUserAgentString(): String = yeoshinUserAgent

    /**
     * User Agentの操作
     * 決済会社のホストにはデフォルトのUA、それ以外にはアプリ独自のUAを設定する
     */
    fun setupUserAgent(currentUrl: String?) {
        with(settings) {
            try {
                // A null URL, or one in which Uri.parse finds no host, gives an empty host string.
                val host = currentUrl?.let { Uri.parse(it).host }.orEmpty()
                val customUserAgent = when {
                    ThirdPartyUrl.isPgCompanyHost(host) -> defaultUserAgent
                    else -> yeoshinUserAgent
                }
                // The setting is assigned only when it differs, so repeated calls for the same
                // kind of host leave it untouched.
                if (customUserAgent.contentEquals(userAgentString).not()) {
                    userAgentString = customUserAgent
                    Logger.d("Now UA:$userAgentString")
                } else {
                    Logger.d("Current UA:$userAgentString")
                }
                when {
                    // This branch only logs: an external host that is not empty, not a payment
                    // host and has no "yeoshin" substring still keeps the app agent chosen above.
                    host.isNotEmpty() && !ThirdPartyUrl.isPgCompanyHost(host) && !host.contains("yeoshin") -> {
                        Logger.d("決済サイトでもyeoshinドメインでもない外部サイト")
                    }
                    else -> {
                        Logger.d("yeoshinドメイン、決済サイト、またはホストなし")
                    }
                }
            } catch (e: Exception) {
                // Failures are reported instead of thrown, so an error before the assignment
                // leaves the previous agent in place.
                try {
                    CrashlyticsLogger.getInstance().recordException(e)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }
}
