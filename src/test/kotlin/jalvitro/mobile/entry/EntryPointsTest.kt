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
import app.endpoint.WebviewUrlConfigurator
import app.receipt.upload.WebAppInterface
import app.ui.binding.FilterChipsBinding
import app.ui.binding.ListLayoutBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import jalvitro.mobile.R
import jalvitro.mobile.account.AccountScreens
import jalvitro.mobile.ui.screen.login.start.StartFragment
import jalvitro.mobile.ui.screen.tv.TvListFragment
import org.robolectric.shadows.ShadowDialog
import jalvitro.mobile.service.JalviTroFirebaseMessagingService
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import zendesk.android.Zendesk
import zendesk.android.messaging.CountingMessaging
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // An earlier push with another link: the shown notification (it replaces that one) carries the last link.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.e" to "1", "gcm.n.title" to "New event", "gcm.n.body" to "Take a look", "linkType" to "DEEP_LINK", "linkUrl" to "yeoshin://EVENT?id=204",
        )))
        settleUntil { notifications.allNotifications.isNotEmpty() }
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.e" to "1", "gcm.n.title" to "Spring sale", "gcm.n.body" to "See what you kept",
            "linkType" to "DEEP_LINK", "linkUrl" to "yeoshin://MYPAGE",
        )))
        settleUntil { notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE) == "Spring sale" }
        val notification = notifications.allNotifications.single()
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See what you kept", notification.extras.getString(Notification.EXTRA_TEXT))

        // The tap: the notification's pending intent starts the app with the link.
        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        val activity = start(tap).get()
        StartApp.settle(9000)
        assertTrue(menuScreen(activity) is MyFragment)
    }

    @Test
    fun aWebPushToTheAppsOwnWebFrontOpensItsPage() = withStandIn { server ->
        // The run's Remote Config allows the app's own web front (as its console does).
        StartApp.giveRemoteConfig(server)
        val app = RuntimeEnvironment.getApplication()
        val page = WebviewUrlConfigurator.defaultFrontUrl() + "/notice/spring"
        Robolectric.buildService(JalviTroFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.e" to "1", "gcm.n.title" to "Notice", "gcm.n.body" to "Read it", "linkType" to "WEB", "linkUrl" to page,
        )))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        settleUntil { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications.single().contentIntent.send()
        val activity = start(shadowOf(app).nextStartedActivity).get()
        StartApp.settle(9000)
        val web = menuScreen(activity) as WebFragment
        // The web screen puts the app's language in the page's path.
        assertEquals(page.replace("/notice/", "/ko/notice/"), shadowOf((web.getBinding2() as FilterChipsBinding).webView).lastLoadedUrl)
    }

    @Test
    fun aLinkFromOutsideOpensOnAFirstRunOnceTheHomePopupIsClosed() = withStandIn(popupSeen = false) { _ ->
        // Android finds the app for the link (the manifest's VIEW/BROWSABLE filter) and starts it with the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("yeoshin://MYPAGE")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, found.name)
        val activity = start(link.setClassName(found.packageName, found.name)).get()
        StartApp.settle(8000)
        // A first run: the link waits on home under the home popup (the permission guide) until its button closes it.
        assertTrue(menuScreen(activity) is HomeFragment)
        val popup = ShadowDialog.getShownDialogs().single { it.isShowing && activity.getString(R.string.permission_init_title) in texts(it.window!!.decorView) }
        tap(findText(popup.window!!.decorView, activity.getString(R.string.ok))!!)
        StartApp.settle(3000)
        assertFalse(popup.isShowing)
        assertTrue(menuScreen(activity) is MyFragment)
    }

    @Test
    fun aMemberOnlyLinkWhileLoggedOutOpensTheLoginWhichBackAndAHomeLinkLeave() = withStandIn { _ ->
        // A coupon link at a cold start, logged out: the login root opens over the main root.
        val controller = start(view("yeoshin://COUPON"))
        val activity = controller.get()
        StartApp.settle(9000)
        assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
        // Back leaves the login for the main root, which doesn't ask for the login again (the link is given up).
        activity.onBackPressedDispatcher.onBackPressed()
        StartApp.settle(3000)
        assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        // The login opened again by a member-only link: a home link leaves it for the main root's home.
        controller.newIntent(view("yeoshin://COUPON"))
        StartApp.settle(3000)
        assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
        controller.newIntent(view("yeoshin://HOME"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is HomeFragment)
    }

    @Test
    fun linksOpenTheScreensTheirHostsNameWhileTheAppRuns() = withStandIn { _ ->
        val controller = start(launcher())
        StartApp.settle(8000)
        val activity = controller.get()
        assertTrue(menuScreen(activity) is HomeFragment)

        // A known link opens its screen at once.
        controller.newIntent(view("yeoshin://MYPAGE"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is MyFragment)

        // A TV link without an id opens the TV list.
        controller.newIntent(view("yeoshin://TVS"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is TvListFragment)

        // A host the app doesn't know opens nothing, and is not left pending for a later screen.
        controller.newIntent(view("yeoshin://NOSUCHPAGE?id=1"))
        StartApp.settle(3000)
        assertTrue(menuScreen(activity) is TvListFragment)
        assertFalse(activity.viewModel.appConfigProvider.hasPending())
    }

    @Test
    fun aHomeCountryPromptLinkKeepsTheMembersPick() = withStandIn { server ->
        StartApp.signedInMember(server)
        val member = server.state.members.values.single()
        val controller = start(launcher())
        StartApp.settle(8000)
        // The prompt link (as the web pages send it) opens the home-country dialog over the running app.
        controller.newIntent(view("yeoshin://PROMPT?type=HOMECOUNTRYCODE"))
        StartApp.settle(3000)
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val activity = controller.get()
        assertTrue(texts(dialog).toString(), texts(dialog).contains(activity.getString(R.string.w22p1_home_country_title)))
        // Its words stand on an opaque panel, not bare over the dimmed screen.
        val panel = findText(dialog, activity.getString(R.string.w22p1_home_country_title))!!.parent as View
        assertEquals(255, (panel.background as? android.graphics.drawable.ColorDrawable)?.alpha ?: 0)
        val box = android.graphics.Rect().also { panel.getGlobalVisibleRect(it) }
        for (word in listOf(R.string.w22p1_home_country_title, R.string.w22p1_home_country_description, R.string.dialog_button_confirm))
            assertTrue(box.contains(android.graphics.Rect().also { findText(dialog, activity.getString(word))!!.getGlobalVisibleRect(it) }))
        // Its country list: Japan picked, then confirmed.
        val spinner = dialog.findViewById<com.skydoves.powerspinner.PowerSpinnerView>(R.id.dialog_spinner_power_spinner_view_4)!!
        assertEquals("대한민국", spinner.text.toString())
        tap(spinner)
        StartApp.settle(1000)
        val list = spinner.getSpinnerRecyclerView()
        // Scrolled to Japan's row, as a user scrolls the list (its rows are the sorted country names).
        list.scrollToPosition(app.common.PhoneCountryProvider().getSortedCountries().map { it.displayCountry }.indexOf("일본"))
        StartApp.settle(500)
        tap(findText(list, "일본")!!.parent as View)
        StartApp.settle(1000)
        assertEquals("일본", spinner.text.toString())
        tap(findText(dialog, activity.getString(R.string.dialog_button_confirm))!!)
        StartApp.settle(2000)
        assertEquals("JP", member.homeCountryCode)
        assertFalse(dialog.isShown)
    }

    @Test
    fun eventPageSharesTheLinkTheStandInMadeForTheEvent() = withStandIn { server ->
        // An event link at a cold start is kept through the splash and opens the event's web page, which
        // starts loading (as the WebView reports it).
        val activity = start(view("yeoshin://EVENT?id=201")).get()
        StartApp.settle(9000)
        val web = menuScreen(activity) as WebFragment
        val binding = web.getBinding2() as FilterChipsBinding
        val page = shadowOf(binding.webView).lastLoadedUrl
        assertTrue(page, page.contains("/event/mobile/201"))
        shadowOf(binding.webView).webViewClient.onPageStarted(binding.webView, page, null)
        // The page's share button calls the app's share link through the page's JavaScript bridge.
        val bridge = shadowOf(binding.webView).getJavascriptInterface("Yeoshin") as WebAppInterface
        bridge.callCustomScheme("jalvitro://share?type=URL&url=" + Uri.encode(page))
        StartApp.settle(2000)
        val link = server.state.shareLinks.getValue("SALES_EVENT:201").get("url").asString
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("이벤트 공유: Ultherapy 300 shots (590,000원)\n$link", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun promotionPageSharesTheLinkWithTheMembersInviteLink() = withStandIn { server ->
        StartApp.signedInMember(server)
        val member = server.state.members.values.first { it.loginId == "member01" }
        val controller = start(launcher())
        StartApp.settle(8000)
        val activity = controller.get()
        controller.newIntent(view("yeoshin://PROMOTIONS?id=7"))
        StartApp.settle(3000)
        val web = menuScreen(activity) as WebFragment
        val binding = web.getBinding2() as FilterChipsBinding
        val page = shadowOf(binding.webView).lastLoadedUrl
        shadowOf(binding.webView).webViewClient.onPageStarted(binding.webView, page, null)
        val bridge = shadowOf(binding.webView).getJavascriptInterface("Yeoshin") as WebAppInterface
        bridge.callCustomScheme("jalvitro://share?type=URL&url=" + Uri.encode(page))
        // AppsFlyer (the real SDK, offline) makes the invite link itself when its link service can't be reached.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val link = server.state.shareLinks.getValue("PROMOTION:7").get("url").asString
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val (title, shared, invite) = send.getStringExtra(Intent.EXTRA_TEXT)!!.split("\n")
        assertEquals("프로모션 공유: Invite a friend", title)
        assertEquals(link, shared)
        val inviteLink = Uri.parse(invite.removePrefix("초대 코드: "))
        assertEquals("yeoshin://APPSFLYER?code=${member.inviteCode}&type=INVITE", inviteLink.getQueryParameter("deep_link_value"))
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
    @Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun inAppUpdateAsksPlayAndLogsThatNoUpdateIsAllowedWithoutIt() = withStandIn { _ ->
        ShadowFirebaseAnalytics.logged.clear()
        // The app's events at its start (the splash's move to the main root) make the main activity ask
        // the real Play app-update library for update info; with no Play Store here the request fails.
        StartApp.launch(8000)
        settleUntil { ShadowFirebaseAnalytics.logged.any { it.first == "appUpdate_initUpdateStatus" } }
        val status = ShadowFirebaseAnalytics.logged.first { it.first == "appUpdate_initUpdateStatus" }.second!!
        assertFalse(status.getBoolean("user_immediate_update_allowed", true))
    }

    @Test
    fun myTabHelpOpensZendeskSupportAndItsEventReachesTheTrackers() = withStandIn { server ->
        // The my tab's header (with its help icon) shows for a logged-in member.
        StartApp.signedInMember(server)
        val activity = StartApp.launch(8000) as MainActivity
        tap(activity.findViewById<View>(MY_TAB)!!)
        StartApp.settle(3000)
        val my = menuScreen(activity) as MyFragment
        val messaging = Zendesk.instance.messaging as CountingMessaging
        val shown = messaging.shown
        // The help icon shows with a size a finger can tap.
        val help = (my.getBinding2() as ListLayoutBinding).ivZendeskHelp
        assertTrue(help.drawable != null)
        tap(help)
        StartApp.settle(2000)
        assertEquals(shown + 1, messaging.shown)
        assertTrue(amplitudeQueue().contains("CS_CsContactClickAtMyPage"))
    }

    @Test
    fun aMembersChatLinkSignsTheMemberInToZendeskWithTheStandInsWebToken() = withStandIn { server ->
        StartApp.signedInMember(server)
        val member = server.state.members.values.single()
        // Zendesk knows the member (the test's own call: the stand-in signs in nobody else).
        Zendesk.users += member.id.toString()
        try {
            val controller = start(launcher())
            StartApp.settle(8000)
            val messaging = Zendesk.instance.messaging as CountingMessaging
            val shown = messaging.shown
            controller.newIntent(view("yeoshin://ZENDESK?type=CHAT"))
            StartApp.settle(3000)
            assertEquals(member.id.toString(), Zendesk.instance.currentUser?.externalId)
            assertEquals(shown + 1, messaging.shown)
        } finally {
            Zendesk.users -= member.id.toString()
        }
    }

    @Test
    fun aScrapsLinkOpensTheScrapPageItsTypeNames() = withStandIn { server ->
        StartApp.signedInMember(server)
        // Earlier the member scrapped "Ultherapy 300 shots" and Clearwater Skin Clinic (on the web).
        val member = server.state.members.values.single()
        member.scrapSet("SALES_EVENT")[201L] = 1L
        member.scrapSet("HOSPITAL")[101L] = 2L
        val controller = start(launcher())
        StartApp.settle(8000)
        val activity = controller.get()
        controller.newIntent(view("yeoshin://SCRAPS?type=HOSPITAL"))
        StartApp.settle(3000)
        // The scraps open on the hospitals' page: the clinic's card in sight, the events' page out of it.
        val scraps = menuScreen(activity) as jalvitro.mobile.ui.screen.my.MyScrapFragment
        assertEquals(2, (scraps.getViewBinding() as app.ui.binding.FragmentMyScrapBindingImpl).viewPager.currentItem)
        val root = scraps.requireView()
        assertTrue(texts(root).toString(), inSight(root, "Clearwater Skin Clinic"))
        assertFalse(inSight(root, "Ultherapy 300 shots"))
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

    /** The shown text view under [view] whose text is [text]. */
    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Whether a shown text view under [view] reading [text] lies, at least partly, in sight on the screen. */
    private fun inSight(view: View, text: String): Boolean = when {
        !view.isShown -> false
        view is TextView && view.text.toString() == text -> view.getGlobalVisibleRect(android.graphics.Rect())
        view is ViewGroup -> (0 until view.childCount).any { inSight(view.getChildAt(it), text) }
        else -> false
    }

    /** Taps [view] as a user can: it is shown, enabled and has a size. */
    private fun tap(view: View) {
        jalvitro.mobile.testing.Finger.tap(view)
    }

    private fun settleUntil(millis: Long = 10000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) StartApp.settle(100)
    }

    /**
     * Runs [block] with the backend stand-in and the API pointed at it, for a user who has used the
     * app before (the home popup was seen once, the "show_popup" preference the links wait for), or
     * for a first run.
     */
    private fun withStandIn(popupSeen: Boolean = true, block: (BackendStandIn) -> Unit) {
        val server = BackendStandIn.start()
        val started = ArrayList<ActivityController<MainActivity>>()
        start = { intent -> Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it } }
        try {
            StartApp.pointApiAt(server.baseUrl, popupSeen)
            block(server)
        } finally {
            // The test's activities end with it: left alive, they would open a later test's links with this test's context.
            started.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
            server.stop()
        }
    }

    /** Starts the app's activity with [intent] as Android does (set by [withStandIn], which ends it after the test). */
    private lateinit var start: (Intent) -> ActivityController<MainActivity>
}
