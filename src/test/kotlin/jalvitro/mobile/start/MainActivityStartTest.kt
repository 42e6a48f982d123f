package jalvitro.mobile.start

import android.view.View
import android.widget.TextView
import app.dialog.UpdateAction
import app.main.FinishOrToggleAction
import app.main.MainStartupAction
import dialog.DialogManager
import jalvitro.mobile.ui.MainActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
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

    /**
     * DialogManager's update dialog shows the update's contents with its buttons, and its cancel closes it (its
     * permission notice is the home popup: EntryPointsTest).
     */
    @Test
    fun dialogManagerUpdateDialogOpens() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000) as MainActivity
            DialogManager.showConfirmCancelDialog(activity, UpdateAction("새 버전이 나왔어요.", false),
                MainStartupAction(activity, 0), FinishOrToggleAction(activity, false))
            StartApp.settle(300)
            val update = ShadowDialog.getLatestDialog()
            val updateTexts = StartApp.visibleTexts(update.window!!.decorView)
            assertTrue(updateTexts.contains("새 버전이 나왔어요."))
            tap(update.window!!.decorView, activity.getString(R.string.dialog_update_negative))
            assertFalse(update.isShowing)
        } finally {
            server.stop()
        }
    }

    /** Taps the shown text view under [root] that reads [text], as a user can: shown, enabled and with a size. */
    private fun tap(root: View, text: String) {
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val view = find(root)!!
        jalvitro.mobile.testing.Finger.tap(view)
        StartApp.settle(300)
    }
}
