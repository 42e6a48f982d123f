package webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Receives the page events of a [WebPageClient]: loads, errors and the non-web schemes it keeps
 * out of the WebView. While [isNavigationEnabled] is false every load is blocked.
 */
interface MetaTagListener {
    fun isNavigationEnabled(): Boolean

    fun onPageLoadStarted(url: String?)

    fun onNavigationStarted(url: String?)

    fun onPageLoaded(url: String?)

    fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun openStandardScheme(url: String)

    fun openPaymentApp(url: String)

    fun openAppScheme(url: String)
}
