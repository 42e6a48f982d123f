package jalvitro.mobile.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.stub.server.BackendStandIn

/** What the booking tests share: a logged-in start, the shown screen, and finding and tapping views. */
object BookingScreens {
    /** Starts the app logged in as "member01" (home country set, as the reservation screens ask) and waits for the main root. */
    fun launchSignedIn(server: BackendStandIn): FragmentActivity {
        StartApp.pointApiAt(server.baseUrl)
        StartApp.signedInMember(server)
        server.state.members.values.first { it.loginId == "member01" }.homeCountryCode = "KR"
        val activity = StartApp.launch(2000) as FragmentActivity
        until { screen(activity) != null }
        return activity
    }

    /** The screen the main root's menu host shows, or null before the main root. */
    fun screen(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        val root = host.childFragmentManager.primaryNavigationFragment as? MainRootFragment ?: return null
        return root.navHostFragment.value.childFragmentManager.primaryNavigationFragment
    }

    /** Lets the app run until [done] holds (at most [maxMillis]); false if it never did. */
    fun until(maxMillis: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            StartApp.settle(200)
        }
        return true
    }

    fun views(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), match) } else emptyList())

    /** The shown text views under [root] whose text is [text]. */
    fun texts(root: View, text: String): List<TextView> =
        views(root) { it is TextView && it.isShown && it.text.toString() == text }.map { it as TextView }

    /** The view that takes the tap on [text]: the text's nearest clickable ancestor (itself included). */
    fun tapTarget(root: View, text: String): View {
        var v: View = texts(root, text).firstOrNull() ?: throw AssertionError("no \"$text\" shown")
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Taps [view] as a finger does: nothing happens on a disabled view. */
    fun tap(view: View) {
        if (view.isEnabled) view.performClick()
        StartApp.settle(300)
    }
}
