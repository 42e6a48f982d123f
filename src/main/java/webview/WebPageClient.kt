/*
 * Decides which URLs the WebView loads itself and passes page lifecycle events to the
 * MetaTagListener. Both shouldOverrideUrlLoading overloads go through handleSpecialScheme, where
 * true blocks the WebView load. clearHistoryOnLoad, set by setClearHistoryOnLoad or clearHistory,
 * is consumed by the next onPageFinished.
 */
package webview

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import jalvitro.mobile.domain.constants.Schemes
import jalvitro.mobile.ui.component.webview.YeoshinWebView
import app.logging.Logger2 as Logger

class WebPageClient constructor(
    view: YeoshinWebView,
    val navigationListener: MetaTagListener?,
    uriMap: ArrayList<String>
) : WebViewClient() {
    var clearHistoryOnLoad = false

    init {
        view.context
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.debug()
        // A null url skips scheme handling and goes to the default behaviour.
        return if (url != null && handleSpecialScheme(url)) return true
        else super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
        view?.url
        Logger.info()
        return if (handleSpecialScheme(req?.url.toString())) true
        else super.shouldOverrideUrlLoading(view, req)
    }

    fun setClearHistoryOnLoad() {
        clearHistoryOnLoad = true
    }

    /** Wipes the history once the next page has finished loading (same as [setClearHistoryOnLoad]). */
    fun clearHistory() = setClearHistoryOnLoad()

    fun handleSpecialScheme(url: String): Boolean {
        // While navigation is disabled, every URL is blocked, including http and https.
        if (navigationListener != null && !navigationListener.isNavigationEnabled()) return true
        Logger.debug()
        // Network and javascript: URLs are left to the WebView.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) {
            return false
        } else {
            // Checks standard schemes, then payment apps, then SCHEME_YEOSHIN; the first prefix
            // match returns true, and the URL stays blocked even when navigationListener is null.
            Schemes.SCHEME_STANDARDS.forEach { scheme ->
                if (url.startsWith(scheme)) {
                    navigationListener?.openStandardScheme(url)
                    return true
                }
            }
            Schemes.SCHEME_PAYMENT_APPS.forEach { scheme ->
                if (url.startsWith(scheme)) {
                    navigationListener?.openPaymentApp(url)
                    return true
                }
            }
            if (url.startsWith(Schemes.SCHEME_YEOSHIN)) {
                navigationListener?.openAppScheme(url)
                return true
            }
            // Any other scheme returns false, so the WebView tries to load it itself.
            return false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        navigationListener?.onPageLoaded(url)
        if (clearHistoryOnLoad) {
            // Reset before clearing, so only one finished page wipes the history and the new page
            // remains as its only entry.
            clearHistoryOnLoad = false
            view?.clearHistory()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
        // Each page start reports to the listener twice: load started, then navigation started.
        navigationListener?.onPageLoadStarted(url)
        navigationListener?.onNavigationStarted(url)
        super.onPageStarted(view, url, facIcon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        err: WebResourceError?
    ) {
        navigationListener?.onLoadError(view, request, err)
        super.onReceivedError(view, request, err)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        err: WebResourceResponse?
    ) {
        navigationListener?.onReceivedHttpError(view, request, err)
        super.onReceivedHttpError(view, request, err)
    }
}
