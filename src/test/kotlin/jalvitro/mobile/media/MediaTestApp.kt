package jalvitro.mobile.media

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.stub.server.BackendStandIn

/**
 * Runs [body] on the app launched as the start command launches it, against a fresh backend stand-in
 * (with a member who logged in earlier when [signedIn]); the activity is destroyed afterwards, so its
 * collectors of the app-wide event bus do not act on a later test's events.
 */
fun <T> withLaunchedApp(signedIn: Boolean = false, body: (FragmentActivity, BackendStandIn) -> T): T {
    val server = BackendStandIn.start()
    try {
        StartApp.pointApiAt(server.baseUrl)
        if (signedIn) StartApp.signedInMember(server)
        return body(StartApp.launch(8000) as FragmentActivity, server)
    } finally {
        StartApp.endLaunched()
        server.stop()
    }
}

/** The main root's menu host (the screens opened from the main tabs). */
fun menuHost(activity: FragmentActivity): NavHostFragment {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    return (host.childFragmentManager.primaryNavigationFragment as MainRootFragment).navHostFragment.value
}

/** The screen the menu host shows. */
fun currentScreen(activity: FragmentActivity): Fragment? = menuHost(activity).childFragmentManager.primaryNavigationFragment

/** The views of [type] under [view], in drawing order. */
fun <T : View> viewsOf(view: View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())
