package jalvitro.mobile.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jalvitro.mobile.R
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The app started as Android starts it (the launcher intent) goes from the splash to the main root with
 * its bottom navigation, and the home tab shows what the backend stand-in serves (its home sections).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class MainActivityStartTest {
    @Test
    fun launcherReachesTheMainRootWithTheHomeTab() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get() as FragmentActivity
            val until = System.currentTimeMillis() + 8000
            while (System.currentTimeMillis() < until) {
                // The main looper's clock moves with the wall clock, so the splash screen's delays run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val root = host.childFragmentManager.primaryNavigationFragment as MainRootFragment
            assertTrue(root.navHostFragment.value.childFragmentManager.primaryNavigationFragment is HomeFragment)
            val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
            assertEquals(View.VISIBLE, bottomNav.visibility)
            assertEquals(R.id.home, bottomNav.selectedItemId)
            // "Popular now" is a home section title from the stand-in's data file.
            assertTrue(texts(activity.window.decorView).contains("Popular now"))
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
