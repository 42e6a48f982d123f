package webview

import android.webkit.JavascriptInterface
import webscreen.WebFragmentJsInterface

abstract class WebJsBridge {
    @JavascriptInterface
    open fun back() {
        // The cast throws unless the concrete bridge is a WebFragmentJsInterface.
        val fragment = (this as WebFragmentJsInterface).fragment
        if (fragment.binding.webView.canGoBack()) fragment.binding.webView.goBack()
        else fragment.requireActivity().onBackPressed()
    }
}
