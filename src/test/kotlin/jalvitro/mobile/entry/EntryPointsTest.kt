package jalvitro.mobile.entry

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.AppBootstrap
import app.ui.binding.ListLayoutBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import jalvitro.mobile.R
import jalvitro.mobile.service.JalviTroFirebaseMessagingService
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import zendesk.android.Zendesk
import zendesk.android.messaging.CountingMessaging
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The app's entry points as Android delivers them (a push message, a link intent) and the jobs the
 * main activity runs for the whole app (in-app review and update, customer support, analytics),
 * from the app's start against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class EntryPointsTest {

    @Test
    fun pushMessageShowsItsNotificationAndItsTapOpensTheLinkedScreen() = withStandIn { _ ->
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(JalviTroFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.e" to "1", "gcm.n.title" to "Spring sale", "gcm.n.body" to "See what you kept",
            "linkType" to "DEEP_LINK", "linkUrl" to "yeoshin://MYPAGE",
        )))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        settleUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See what you kept", notification.extras.getString(Notification.EXTRA_TEXT))

        // The tap: the notification's pending intent starts the app with the link.
        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        StartApp.settle(9000)
        assertTrue(menuScreen(activity) is MyFragment)
    }

    @Test
    fun linksOpenTheScreensTheirHostsNameWhileTheAppRuns() = withStandIn { _ ->
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher()).setup()
        StartApp.settle(8000)
        val activity = controller.get()
        assertTrue(menuScreen(activity) is HomeFragment)

        // A known link opens its screen at once.
        controller.newIntent(view("yeoshin://MYPAGE"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is MyFragment)

        // A host the app doesn't know opens nothing, and is not left pending for a later screen.
        controller.newIntent(view("yeoshin://NOSUCHPAGE?id=1"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is MyFragment)
        assertFalse(activity.viewModel.appConfigProvider.hasPending())
    }

    @Test
    fun inAppReviewShowsTheAppsMessageAndFallsBackWithoutPlay() = withStandIn { _ ->
        val activity = StartApp.launch(8000) as MainActivity
        // What the web page's showInAppReview bridge call (WebAppInterface) posts.
        AppBootstrap.inAppReview.request(AppBootstrap.inAppReview)
        StartApp.settle(3000)
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.review_step_1_message)))
        assertTrue(amplitudeQueue().contains("REVIEW_StoreReviewPopup"))
    }

    @Test
    fun myTabHelpOpensZendeskSupportAndItsEventReachesTheTrackers() = withStandIn { _ ->
        val activity = StartApp.launch(8000) as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = MY_TAB
        StartApp.settle(3000)
        val my = menuScreen(activity) as MyFragment
        val messaging = Zendesk.instance.messaging as CountingMessaging
        val shown = messaging.shown
        (my.getBinding2() as ListLayoutBinding).ivZendeskHelp.performClick()
        StartApp.settle(2000)
        assertEquals(shown + 1, messaging.shown)
        assertTrue(amplitudeQueue().contains("CS_CsContactClickAtMyPage"))
    }

    private companion object {
        /** The my tab's item id, as MainRootFragment writes it. */
        const val MY_TAB = 2131363149
    }

    private fun launcher(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    private fun view(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    private fun mainRoot(activity: FragmentActivity): MainRootFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MainRootFragment

    /** The screen the main root's menu host shows. */
    private fun menuScreen(activity: FragmentActivity): Fragment? =
        mainRoot(activity).navHostFragment.value.childFragmentManager.primaryNavigationFragment

    /** The events Amplitude's SDK keeps in its queue files until it can send them (offline here). */
    private fun amplitudeQueue(): String =
        File(RuntimeEnvironment.getApplication().dataDir, "app_amplitude").walkTopDown()
            .filter { it.isFile && it.path.contains("/events/") }.joinToString("\n") { it.readText() }

    /** Every text under [view], shown or still animating in. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun settleUntil(millis: Long = 10000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) StartApp.settle(100)
    }

    /**
     * Runs [block] with the backend stand-in and the API pointed at it, for a user who has used the
     * app before (the home popup was seen once, the "show_popup" preference the links wait for).
     */
    private fun withStandIn(block: (BackendStandIn) -> Unit) {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("jalvitro.mobile-dataDir").toFile(), "shared_prefs/YeoshinPref.xml")
            prefs.writeText(prefs.readText().replace("</map>", "<boolean name=\"show_popup\" value=\"true\" />\n</map>"))
            block(server)
        } finally {
            server.stop()
        }
    }
}
