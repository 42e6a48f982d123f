package jalvitro.mobile.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import jalvitro.mobile.ui.screen.ixvinix.description.IxviNixDescriptionFragment
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailFragment
import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroFragment
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The skin log: a member who linked a hospital's skin-log account (the stand-in keeps the
 * link) opens the timeline's skin-log tab, which lists that account's photos by date and hospital;
 * a tapped log opens its detail with the sales events the stand-in recommends for its hospital.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class SkinLogTimelineTest {
    @Test
    fun linkedSkinLogIsListedAndOpensItsDetail() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val token = StartApp.signedInMember(server)
            AnalysisScreens.linkedSkinLog(server, token.get("accessToken").asString, "4829135071")
            val activity = StartApp.launch(8000) as FragmentActivity
            // The skin log main (the my tab's skin log menu) lists the account's latest logs under the header: each
            // with its hospital and the day it was taken.
            AnalysisScreens.clickText(activity.window.decorView, "마이")
            assertTrue(until { AnalysisScreens.screen(activity) is jalvitro.mobile.ui.screen.home.MyFragment })
            val my = AnalysisScreens.screen(activity)!!.requireView()
            assertTrue(until { AnalysisScreens.findText(my, "F-Ray 스킨로그")?.let { jalvitro.mobile.testing.Finger.coverOf(it) == null } == true || lists(my).filter { it.canScrollVertically(1) }.any { it.scrollBy(0, it.height / 2); false } })
            AnalysisScreens.clickText(activity.window.decorView, "F-Ray 스킨로그")
            assertTrue(until { AnalysisScreens.screen(activity) is IxviNixMainFragment })
            val list = lists(AnalysisScreens.screen(activity)!!.requireView()).first()
            list.scrollToPosition(1)
            assertTrue(until { StartApp.visibleTexts(list).contains("Clearwater Skin Clinic") })
            val logTexts = StartApp.visibleTexts(list)
            assertTrue(logTexts.toString(), logTexts.contains("Clearwater Skin Clinic") && logTexts.any { it.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")) })
            // A log's card (its photo) opens that log's detail, titled with the day its row shows.
            var row: View = AnalysisScreens.findText(list, "Clearwater Skin Clinic")!!
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            val day = StartApp.visibleTexts(row).first { it.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")) }
            val card = jalvitro.mobile.booking.BookingScreens.views(row) { it is com.google.android.material.card.MaterialCardView }.single()
            // The card shows where its photo doesn't load: most of its pixels differ from the page's just above it.
            val shown = drawn(activity.window.decorView)
            val page = at(card).let { shown.getPixel(it[0] + card.width / 2, it[1] - 2) }
            assertTrue(pixels(shown, card).count { it != page } > card.width * card.height / 2)
            Finger.tap(card)
            assertTrue(until { AnalysisScreens.screen(activity) is IxviNixDetailFragment })
            assertTrue(until { AnalysisScreens.texts(activity).contains("스킨로그 $day") })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { AnalysisScreens.screen(activity) is IxviNixMainFragment })
            EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 1)))
            StartApp.settle(5000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.toString(), texts.contains("Clearwater Skin Clinic"))

            AnalysisScreens.clickText(activity.window.decorView, "Clearwater Skin Clinic")
            StartApp.settle(3000)
            val detail = AnalysisScreens.screen(activity) as IxviNixDetailFragment
            // Its title names the day the log was taken as the app writes dates.
            val title = AnalysisScreens.texts(activity)
            assertTrue(title.toString(), title.any { it.matches(Regex("스킨로그 \\d{4}\\.\\d{2}\\.\\d{2}")) })
            // The sales events recommended for the log's hospital: two of the stand-in's five events.
            assertEquals(2, detail.viewModel.listBuilder.currentList().size)
            // Each event's hospital line reads on its background (its most common pixel): contrast >= 4.5.
            val lines = jalvitro.mobile.booking.BookingScreens.views(detail.requireView()) { it is TextView && it.isShown && it.text.startsWith("Clearwater Skin Clinic") }
            val window = drawn(activity.window.decorView)
            assertTrue(lines.isNotEmpty() && lines.all { line -> androidx.core.graphics.ColorUtils.calculateContrast((line as TextView).currentTextColor,
                pixels(window, line).groupBy { it }.maxBy { it.value.size }.key) >= 4.5 })
        } finally {
            server.stop()
        }
    }

    /**
     * A member with no linked account taps the skin-log tab's banner: the intro opens, its button
     * the auth code screen, and the typed code links the hospital's account on the stand-in, after
     * which the app starts over on the main screen.
     */
    @Test
    fun bannerLeadsThroughIntroToAuthCodeThatLinksTheAccount() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            openIntro(activity)
            fun find(v: View, text: String): View? = when {
                !v.isShown -> null
                v is TextView && v.text.toString() == text -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
                else -> null
            }
            AnalysisScreens.clickText(activity.window.decorView, "인증 코드 입력하기")
            StartApp.settle(3000)
            val auth = AnalysisScreens.screen(activity) as IxviNixAuthFragment
            val confirm = find(auth.requireView(), "확인")!!
            assertFalse(confirm.isEnabled)
            fun edit(v: View): android.widget.EditText? = when (v) {
                is android.widget.EditText -> v
                is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
                else -> null
            }
            edit(auth.requireView())!!.setText("4829135071")
            StartApp.settle(1000)
            assertTrue(confirm.isEnabled)
            // The code has the ten digits the screen asks for: its prompt stays, no error.
            val prompt = AnalysisScreens.texts(activity)
            assertTrue(prompt.toString(), activity.getString(R.string.edit_field_message_2) in prompt && activity.getString(R.string.edit_field_message) !in prompt)
            AnalysisScreens.clickText(auth.requireView(), "확인")
            StartApp.settle(3000)
            assertEquals(1, server.state.members.values.single().frayAccountIds.size)
            assertTrue(activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    private fun drawn(root: View) = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }

    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }

    /** The pixels of [window] (the window drawn) that [v] covers. */
    private fun pixels(window: android.graphics.Bitmap, v: View): List<Int> = at(v).let { (x, y) ->
        IntArray(v.width * v.height).also { window.getPixels(it, 0, v.width, x, y, v.width, v.height) }.toList() }

    private fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())

    /** The timeline's skin-log tab, then its banner: the skin-log intro. */
    private fun openIntro(activity: FragmentActivity) {
        EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 1)))
        StartApp.settle(5000)
        AnalysisScreens.clickText(activity.window.decorView, "병원 스킨로그 연결하기")
        StartApp.settle(3000)
        assertTrue(AnalysisScreens.screen(activity) is IxviNixIntroFragment)
        // The intro tells what linking brings.
        assertTrue(AnalysisScreens.texts(activity).contains(activity.getString(R.string.ixvi_nix_intro_description, "10,000")))
    }

    /**
     * The intro's text opens the skin-log description, whose last page lists the hospitals that
     * take skin logs, as the stand-in serves them.
     */
    @Test
    fun introTextOpensTheDescriptionWithItsHospitals() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            openIntro(activity)
            AnalysisScreens.clickText(activity.window.decorView, "스킨로그 안내")
            StartApp.settle(3000)
            val description = AnalysisScreens.screen(activity) as IxviNixDescriptionFragment
            val tabs = description.requireView().findViewById<TabLayout>(R.id.title_bar_tab_tab_layout_2)!!
            // Each tab reads its page's title.
            val titles = listOf(R.string.hospital_list_card_goods_title, R.string.hospital_list_card_goods_detail, R.string.hospital_list_card_notice, R.string.hospital_list_card_hospitals)
            assertEquals(titles.map { activity.getString(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            tabs.selectTab(tabs.getTabAt(tabs.tabCount - 1))
            StartApp.settle(3000)
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Clearwater Skin Clinic", "Hongdae Bright Dermatology")))
            // A card's texts lie in a column: the view after the hospital's name starts below it.
            val name = AnalysisScreens.findText(activity.window.decorView, "Clearwater Skin Clinic")!!
            val next = (name.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(name) + 1) }
            assertTrue("${next.top} < ${name.bottom}", next.top >= name.bottom)
        } finally {
            server.stop()
        }
    }
}
