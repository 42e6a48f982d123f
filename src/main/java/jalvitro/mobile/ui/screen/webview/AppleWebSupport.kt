package jalvitro.mobile.ui.screen.webview

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.bridge.DispatchHolder
import app.remoteconfig.UserSession
import app.ui.binding.BottomNavigationBinding
import jalvitro.mobile.ui.component.webview.YeoshinWebView
import jalvitro.mobile.ui.root.MainRootFragment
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
 * Attaches the Apple sign-in page's web client, DispatchHolder on the screen this web view shows in:
 * each url the page starts to navigate to goes to the screen's view model (as [onNavigation] does), and
 * the page's redirect to the "apple" host with a token hands the screen's "apple" result back and closes
 * it. [uriMap] lists the schemes kept out of the web view.
 */
fun YeoshinWebView.setupBridge(onNavigation: (String) -> Unit, uriMap: ArrayList<String>): WebPageClient =
    attachWebViewClient(DispatchHolder(findFragment<AppleWebFragment>(), 0), uriMap)
