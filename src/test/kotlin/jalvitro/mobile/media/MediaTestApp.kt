package jalvitro.mobile.media

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.stub.server.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Runs [body] on the app launched as the start command launches it, against a fresh backend stand-in
 * (with a member who logged in earlier when [signedIn]); the activity is destroyed afterwards, so its
 * collectors of the app-wide event bus do not act on a later test's events.
 */
fun <T> withLaunchedApp(signedIn: Boolean = false, body: (FragmentActivity, BackendStandIn) -> T): T {
    val server = BackendStandIn.start()
    var controller: ActivityController<out Activity>? = null
    try {
        StartApp.pointApiAt(server.baseUrl)
        if (signedIn) StartApp.signedInMember(server)
        // As StartApp.launch does, keeping the controller to end the activity with.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), Intent(launch)).setup()
        StartApp.settle(8000)
        return body(controller.get() as FragmentActivity, server)
    } finally {
        // Ending the activity is clean-up only: a failure there must not hide the test's own result.
        runCatching { controller?.pause()?.stop()?.destroy() }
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
