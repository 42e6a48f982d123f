package jalvitro.mobile.ui.screen.webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.DispatchHolder
import app.remoteconfig.UserSession
import jalvitro.mobile.ui.component.webview.YeoshinWebView
import jalvitro.mobile.ui.root.MainRootFragment
import webview.WebPageClient

/** The signed-in member's id (null when signed out), as the web page's member cookie wants it. */
fun UserSession.getUserId(): String? = getMemberIdentifier()

/** The stored preference [key] (empty when unset). */
fun UserSession.getString(key: String): String = getStringPref(key)

/**
 * Shows or hides the bottom navigation of the main root screen this fragment sits in, through the root's own
 * flag (its collectUiState applies it). A screen that hides it shows it again as its view goes, so the screens
 * it returns to have their navigation.
 */
fun Fragment.setBottomBarVisible(visible: Boolean) {
    var parent = parentFragment
    while (parent != null && parent !is MainRootFragment) parent = parent.parentFragment
    val root = parent as? MainRootFragment ?: return
    root.navigator.setVisible(visible)
    if (!visible) viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = root.navigator.setVisible(true)
    })
}

/**
 * Attaches the Apple sign-in page's web client, DispatchHolder on the screen this web view shows in:
 * each url the page starts to navigate to goes to the screen's view model (as [onNavigation] does), and
 * the page's redirect to the "apple" host with a token hands the screen's "apple" result back and closes
 * it. [uriMap] lists the schemes kept out of the web view.
 */
fun YeoshinWebView.setupBridge(onNavigation: (String) -> Unit, uriMap: ArrayList<String>): WebPageClient =
    attachWebViewClient(DispatchHolder(findFragment<AppleWebFragment>(), 0), uriMap)
