package app.network2

import android.content.ActivityNotFoundException
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import jalvitro.mobile.ui.screen.webview.WebFragment
import webview.MetaTagListener

/**
 * Page listener of a screen's web client; [kind] selects the screen. Kind 14: the web screen
 * ([WebFragment]): page loads drive the main loading indicator and the url-pattern state, and links
 * the web view keeps out are opened by the screen (standard schemes in their app, payment apps and
 * intent: links through the intent url, app scheme links by the screen's app-link dispatch).
 */
class TaggedCallback(private val owner: Any, private val kind: Int) : MetaTagListener {

    private val fragment: WebFragment get() = owner as WebFragment

    override fun isNavigationEnabled(): Boolean = fragment.isAdded

    override fun onPageLoadStarted(url: String?) {
        fragment.isPageLoaded = false
        fragment.mainRootViewModel.setLoading(true)
    }

    override fun onNavigationStarted(url: String?) {
        if (url == null) return
        // The page now shown is the screen's page url (what its share and reload read), as the web
        // screen's callback (ListItemEvent) keeps it.
        ListItemEvent(fragment, kind).onValueChanged(url)
        fragment.navigator.handleUri(url)
    }

    override fun onPageLoaded(url: String?) {
        fragment.isPageLoaded = true
        fragment.mainRootViewModel.setLoading(false)
        if (url != null) fragment.navigator.handleUri(url)
    }

    override fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        fragment.mainRootViewModel.setLoading(false)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        fragment.mainRootViewModel.setLoading(false)
    }

    override fun openStandardScheme(url: String) {
        // launchScheme throws when no app handles the scheme; the intent: handling falls back.
        try {
            fragment.launchScheme(url)
        } catch (e: ActivityNotFoundException) {
            fragment.openIntentUrl(url)
        }
    }

    override fun openPaymentApp(url: String) = fragment.openIntentUrl(url)

    override fun openAppScheme(url: String) = fragment.handleAppLink(url)
}
