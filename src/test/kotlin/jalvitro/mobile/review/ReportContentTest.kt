package jalvitro.mobile.review

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.ReportContentBinding
import app.ui.binding.ReviewContentCardBinding
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Reporting a review from the review tab: the card's more sheet opens the report screen, whose submit
 * waits for a reason and then sends the report, which the stand-in keeps; its snackbar says so above the
 * bottom navigation, and says so again for a second report. The reported card shows its notice, at once
 * and after a new start, and its review once opened.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReportContentTest {
    @Test
    fun reviewIsReportedWithAReason() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val root = activity.window.decorView
            ReviewScreens.tap(bindings<ReviewContentCardBinding>(root).first { it.root.isShown }.moreButton)
            StartApp.settle(1500)
            val sheet = ReviewScreens.dialog<ListBottomSheetFragment>(activity).dialog!!.window!!.decorView
            ReviewScreens.tap(ReviewScreens.all(sheet).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains("신고") })
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is ReportContentFragment)

            val form = bindings<ReportContentBinding>(root).first()
            assertFalse(form.cardContainer.isEnabled)
            ReviewScreens.tap(textView(root, "도배·반복 게시"))
            StartApp.settle(500)
            assertTrue(form.cardContainer.isEnabled)
            ReviewScreens.tap(textView(form.cardContainer, activity.getString(R.string.report_submit)))
            StartApp.settle(1000)
            // The snackbar says so, readable over the screen and above the bottom navigation, and goes.
            messageShows(root, "신고가 접수되었습니다.")
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { !StartApp.visibleTexts(root).contains("신고가 접수되었습니다.") })

            val report = server.state.contentReports.single()
            assertEquals("TREATMENT_REVIEW", report.get("domain").asString)
            assertEquals(305L, report.get("contentId").asLong)
            assertEquals("SPAM", report.get("reason").asString)

            // Back on the review tab, the reported card shows at once its notice and 더보기 only; 더보기 opens its review.
            activity.onBackPressedDispatcher.onBackPressed()
            StartApp.settle(2000)
            val notice = listOf(activity.getString(R.string.review_reported_notice), activity.getString(R.string.review_res_text_2))
            val reported = bindings<ReviewContentCardBinding>(root).first { it.root.isShown }
            assertEquals(notice, StartApp.visibleTexts(reported.root))
            ReviewScreens.tap(textView(reported.root, notice[1]))
            StartApp.settle(1000)
            val opened = bindings<ReviewContentCardBinding>(root).first { it.root.isShown }
            val contents = server.state.reviews.getValue(305L).get("contents").asString
            assertTrue(StartApp.visibleTexts(opened.root).contains(contents))
            // The opened review's text reads on the reported card's background.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(textView(opened.root, contents).currentTextColor,
                (opened.contentLayout.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)

            // A second report, of the next review, shows the message again.
            ReviewScreens.reviewList(root).scrollBy(0, bindings<ReviewContentCardBinding>(root).first { it.root.isShown }.root.height)
            StartApp.settle(500)
            ReviewScreens.tap(bindings<ReviewContentCardBinding>(root).last { it.root.isShown }.moreButton)
            StartApp.settle(1500)
            val sheet2 = ReviewScreens.dialog<ListBottomSheetFragment>(activity).dialog!!.window!!.decorView
            ReviewScreens.tap(ReviewScreens.all(sheet2).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains("신고") })
            StartApp.settle(3000)
            ReviewScreens.tap(textView(root, "도배·반복 게시"))
            StartApp.settle(500)
            ReviewScreens.tap(textView(bindings<ReportContentBinding>(root).first { it.root.isShown }.cardContainer, activity.getString(R.string.report_submit)))
            StartApp.settle(1000)
            assertEquals(2, server.state.contentReports.map { it.get("contentId").asLong }.distinct().size)
            messageShows(root, "신고가 접수되었습니다.")

            // The stand-in answers from the reports it keeps: started again, the app shows the reported review with its notice.
            val again = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(again)
            assertEquals(notice, StartApp.visibleTexts(bindings<ReviewContentCardBinding>(again.window.decorView).first { it.root.isShown }.root))
        } finally {
            server.stop()
        }
    }

    @Test
    fun otherReasonFieldKeepsItsFocusInTheRequest() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val root = activity.window.decorView
            ReviewScreens.tap(bindings<ReviewContentCardBinding>(root).first { it.root.isShown }.moreButton)
            StartApp.settle(1500)
            val sheet = ReviewScreens.dialog<ListBottomSheetFragment>(activity).dialog!!.window!!.decorView
            ReviewScreens.tap(ReviewScreens.all(sheet).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains("신고") })
            StartApp.settle(3000)
            val screen = ReviewScreens.screen(activity) as ReportContentFragment
            val form = bindings<ReportContentBinding>(root).first()
            ReviewScreens.tap(textView(form.root, activity.getString(R.string.member_report_reason_etc)))
            StartApp.settle(500)
            // The other-reason field, once focused, is marked so in the request (its listener runs with the scrolling one).
            assertTrue(form.phoneEditText.requestFocus())
            assertTrue(screen.navigator.reportRequest.value!!.focus)
        } finally {
            server.stop()
        }
    }

    /** The snackbar's [text] shows: sized, within the window, above the bottom navigation, under no other view. */
    private fun messageShows(root: View, text: String) {
        val message = textView(root, text)
        val at = IntArray(2).also { message.getLocationOnScreen(it) }
        val nav = IntArray(2).also { root.findViewById<View>(R.id.bottom_nav)!!.getLocationOnScreen(it) }
        assertTrue("$text at ${at.toList()}, ${message.width}x${message.height}, bottom navigation at ${nav[1]}",
            message.width > 0 && message.height > 0 && at[1] >= 0 && at[1] + message.height <= nav[1])
        assertNull(Finger.coverOf(message))
    }
}
