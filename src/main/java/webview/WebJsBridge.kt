package webview

import android.webkit.JavascriptInterface
import app.receipt.upload.WebAppInterface as WebFragmentJsInterface
import androidx.databinding.ViewDataBinding
import app.ui.binding.FilterChipsBinding

/** The web view of the web screen's layout binding ([FilterChipsBinding]), as WebFragment reads it. */
private val ViewDataBinding.webView get() = (this as FilterChipsBinding).webView

abstract class WebJsBridge {
    @JavascriptInterface
    open fun back() {
        // The cast throws unless the concrete bridge is a WebFragmentJsInterface.
        val fragment = (this as WebFragmentJsInterface).fragment
        fragment.binding.webView.post {
            if (fragment.binding.webView.canGoBack()) fragment.binding.webView.goBack()
            else fragment.requireActivity().onBackPressed()
        }
    }
}
