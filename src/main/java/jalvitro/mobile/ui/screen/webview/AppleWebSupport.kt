package jalvitro.mobile.ui.screen.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.remoteconfig.UserSession
import app.ui.binding.BottomNavigationBinding
import jalvitro.mobile.ui.component.webview.YeoshinWebView
import jalvitro.mobile.ui.root.MainRootFragment
import webview.MetaTagListener
import webview.WebPageClient

/** The signed-in member's id (null when signed out), as the web page's member cookie wants it. */
fun UserSession.getUserId(): String? = getMemberIdentifier()

/** The stored preference [key] (empty when unset). */
fun UserSession.getString(key: String): String = getStringPref(key)

/** Shows or hides the bottom navigation of the main root screen this fragment sits in. */
fun Fragment.setBottomBarVisible(visible: Boolean) {
    var parent = parentFragment
    while (parent != null && parent !is MainRootFragment) parent = parent.parentFragment
    val root = parent as? MainRootFragment ?: return
    (root.binding as? BottomNavigationBinding)?.bottomNav?.isVisible = visible
}

/**
 * Attaches the web client: each url the page starts to navigate to is handed to [onNavigation];
 * [uriMap] lists the schemes kept out of the web view.
 */
fun YeoshinWebView.setupBridge(onNavigation: (String) -> Unit, uriMap: ArrayList<String>): WebPageClient =
    attachWebViewClient(NavigationListener(onNavigation), uriMap)

/** A page listener that only reports navigations; every other page event is left to the client. */
private class NavigationListener(private val onNavigation: (String) -> Unit) : MetaTagListener {
    override fun isNavigationEnabled(): Boolean = true
    override fun onPageLoadStarted(url: String?) = Unit
    override fun onNavigationStarted(url: String?) {
        if (url != null) onNavigation(url)
    }
    override fun onPageLoaded(url: String?) = Unit
    override fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) = Unit
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) = Unit
    override fun openStandardScheme(url: String) = Unit
    override fun openPaymentApp(url: String) = Unit
    override fun openAppScheme(url: String) = Unit
}
