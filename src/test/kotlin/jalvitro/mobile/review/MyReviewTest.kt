package jalvitro.mobile.review

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyListBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.all
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * My reviews from the launcher: the written tab lists the member's reviews a page at a time (the next page
 * comes with the stand-in's cursor as the list scrolls), and the writable tab's receipt banner opens the
 * receipt review screen.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class MyReviewTest {
    @Test
    fun writtenReviewsPageOnAndTheBannerOpensTheReceiptReview() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val member = server.state.members.values.first()
            // Twelve reviews the member wrote earlier (copies of a seed review under the member's name).
            for (i in 1..12) server.state.reviews[700L + i] = server.state.reviews.values.first().deepCopy().apply {
                addProperty("id", 700L + i)
                add("author", JsonParser.parseString("{\"id\":${member.id},\"profileId\":\"member01\",\"sex\":\"FEMALE\"}"))
                addProperty("contents", "My review number $i of the treatment.")
            }
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openMyReviews(activity)
            val root = activity.window.decorView
            val tabs = all(root).filterIsInstance<TabLayout>().first()
            // The tabs read their pages: the reviews the member may write, and those the member wrote.
            assertEquals(listOf("작성 가능한 후기", "작성한 후기"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            // A tab (its TabView, which selects itself when tapped) is tapped on its word.
            val tapTab = { word: String -> jalvitro.mobile.testing.Finger.tap(ReviewScreens.textView(tabs, word).parent as android.view.View); StartApp.settle(1500) }
            tapTab("작성한 후기")
            val written = all(bindings<EmptyListBinding>(root).first().root).filterIsInstance<RecyclerView>().first()
            assertEquals(10, written.adapter!!.itemCount)
            // A fling to the end asks for the next page once while it is on its way (the stand-in's request log). That page
            // fails once (a review of it names an event the stand-in lacks: 404), and a later drag to the end asks once more,
            // and the list then holds each review once: its end reads the oldest two, and a screen up the one before them.
            val asked = System.getProperty("standin.log")
            val log = java.io.File.createTempFile("standin", ".log").also { System.setProperty("standin.log", it.path) }
            val oldest = server.state.reviews.getValue(701L)
            val event = oldest.get("salesEventId").also { oldest.addProperty("salesEventId", -1L) }
            written.fling(0, 20000)
            val until = jalvitro.mobile.booking.BookingScreens::until
            assertTrue(until(30000) { written.scrollState == RecyclerView.SCROLL_STATE_IDLE && log.readLines().any { "/treatment-reviews/me/next" in it } })
            StartApp.settle(1000)
            oldest.add("salesEventId", event)
            written.scrollBy(0, -written.height); StartApp.settle(500)
            // The drag: a finger moves up over half the list and lets go (a fling follows it, the same gesture).
            jalvitro.mobile.testing.Finger.check(written)
            val at = IntArray(2).also { written.getLocationOnScreen(it) }
            val start = android.os.SystemClock.uptimeMillis()
            val touch = { action: Int, i: Int -> android.view.MotionEvent.obtain(start, start + 16L * i, action,
                at[0] + written.width / 2f, at[1] + written.height * (0.8f - 0.05f * i), 0) }
            root.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 0))
            (1..10).forEach { root.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, it)) }
            root.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP, 10))
            until(10000) { written.scrollState == RecyclerView.SCROLL_STATE_IDLE && written.adapter!!.itemCount >= 12 }
            StartApp.settle(1000)
            if (asked == null) System.clearProperty("standin.log") else System.setProperty("standin.log", asked)
            assertEquals(listOf("404", "200"), log.readLines().filter { "/treatment-reviews/me/next" in it }.map { it.substringAfterLast(' ') })
            val reviews = { StartApp.visibleTexts(written).filter { it.startsWith("My review number") } }
            while (written.canScrollVertically(1)) { written.scrollBy(0, 500); StartApp.settle(100) }
            val end = reviews()
            written.scrollBy(0, -written.height); StartApp.settle(500)
            assertTrue("$end, ${reviews()}", end.takeLast(2) == listOf(2, 1).map { "My review number $it of the treatment." } &&
                "My review number 3 of the treatment." in reviews())
            assertEquals(12, written.adapter!!.itemCount)

            tapTab("작성 가능한 후기")
            // The receipt banner reads its title, which opens the receipt review, over the points it earns.
            ReviewScreens.tap(ReviewScreens.textView(root, activity.getString(R.string.receipt_review_banner_title)))
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is LanleVexFragment)
        } finally {
            server.stop()
        }
    }
}
