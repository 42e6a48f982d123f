package webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Calls from the web screen's clients and script bridge back to the screen that hosts the WebView.
 */
interface WebViewCallback {
    fun onUserAgent(userAgent: String?)

    fun onUrlLoading(url: String)

    fun onLoad(value: String?)

    fun isAttached(): Boolean

    fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?)

    fun onResult(value: String?)

    fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?)

    fun onExternalUrl(url: String)

    fun onValueChanged(value: String?)
}
