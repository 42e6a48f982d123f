package jalvitro.mobile.start

import android.view.View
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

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
            val activity = StartApp.launch(8000) as FragmentActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val root = host.childFragmentManager.primaryNavigationFragment as MainRootFragment
            assertTrue(root.navHostFragment.value.childFragmentManager.primaryNavigationFragment is HomeFragment)
            val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
            assertEquals(View.VISIBLE, bottomNav.visibility)
            assertEquals(R.id.home, bottomNav.selectedItemId)
            // "Popular now" is a home section title from the stand-in's data file.
            assertTrue(StartApp.visibleTexts(activity.window.decorView).contains("Popular now"))
        } finally {
            server.stop()
        }
    }
}
