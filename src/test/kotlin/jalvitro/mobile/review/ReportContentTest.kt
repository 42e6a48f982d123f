package jalvitro.mobile.review

import androidx.fragment.app.FragmentActivity
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.ReportContentBinding
import app.ui.binding.ReviewContentCardBinding
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Reporting a review from the review tab: the card's more sheet opens the report screen, whose submit
 * waits for a reason and then sends the report, which the stand-in keeps.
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
            ReviewScreens.tap(textView(form.cardContainer, activity.getString(R.string.i19_report_submit)))
            StartApp.settle(2000)

            val report = server.state.contentReports.single()
            assertEquals("TREATMENT_REVIEW", report.get("domain").asString)
            assertEquals(305L, report.get("contentId").asLong)
            assertEquals("SPAM", report.get("reason").asString)
        } finally {
            server.stop()
        }
    }
}
