package jalvitro.mobile.developer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.dialog.EventChannel
import app.image.InitializerFactory
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The developer menu from the app's start, in developer mode (the start command's setting): the my
 * page's developer card opens the menu, which lists its entries, and an entry opens what it names.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class DeveloperMenuTest {
    @Test
    fun developerCardOpensTheMenuAndAnEntryOpensItsScreen() {
        val server = BackendStandIn.start()
        try {
            val activity = openDeveloperMenu(server)
            assertTrue(shownScreen(activity) is DeveloperModeFragment)
            val texts = StartApp.visibleTexts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("유저 및 디바이스 정보", "Access Token", "캐시 파일 삭제")))
            // The menu's search field narrows the list to the entries whose title holds the query.
            search(activity, "button")
            val found = StartApp.visibleTexts(activity.window.decorView)
            assertTrue(found.toString(), "Button(기타)" in found && "Access Token" !in found)
            tapText(activity, "Button(기본)")
            StartApp.settle(1500)
            assertTrue(shownScreen(activity) is DeveloperDSButtonFragment)
        } finally {
            closeApp()
            server.stop()
        }
    }

    companion object {
        private var app: ActivityController<out Activity>? = null

        /**
         * Starts the app from its launcher intent as StartApp.launch does (developer mode, the API on
         * [server]; [before] runs before the application starts) and opens the developer menu with
         * the click of the my page's developer-mode card (HomeListBuilder's MyPaddedMenuCard).
         * The app's event bus is a singleton that outlives a test's activity: it starts empty here, as
         * in a new process, so screens left by an earlier test don't take this test's navigation.
         */
        fun openDeveloperMenu(server: BackendStandIn, before: () -> Unit = {}): FragmentActivity {
            EventChannel::class.java.getDeclaredField("eventBus").apply { isAccessible = true }.set(EventBus, MutableSharedFlow<Any?>())
            StartApp.pointApiAt(server.baseUrl)
            before()
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            app = Robolectric.buildActivity(activityClass, Intent(launch)).setup()
            StartApp.settle(8000)
            InitializerFactory(6)()
            StartApp.settle(1500)
            return app!!.get() as FragmentActivity
        }

        /** Ends the activity [openDeveloperMenu] started, so that its screens take no later test's events. */
        fun closeApp() {
            app?.pause()?.stop()?.destroy()
            app = null
        }

        /** Types [query] into the menu's search field, which narrows the list to the matching entries. */
        fun search(activity: Activity, query: String) {
            activity.findViewById<EditText>(R.id.developer_mode_search)!!.setText(query)
            StartApp.settle(1000)
        }

        /** The screen the main root's menu host shows. */
        fun shownScreen(activity: FragmentActivity): Fragment? {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val root = host.childFragmentManager.primaryNavigationFragment as MainRootFragment
            return root.navHostFragment.value.childFragmentManager.primaryNavigationFragment
        }

        /** Taps the clickable view around the shown text [text], as a user's tap reaches its listener. */
        fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

        /** Taps the clickable view around the text [text] shown under [root]. */
        fun tapText(root: View, text: String) {
            var view: View? = findText(root, text) ?: error("no text $text shown")
            jalvitro.mobile.testing.Finger.check(view!!)
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            jalvitro.mobile.testing.Finger.tap(view!!)
        }

        private fun findText(view: View, text: String): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
            else -> null
        }
    }
}
