package jalvitro.mobile.review

import androidx.fragment.app.FragmentActivity
import app.calendar2.CalendarBottomSheet
import app.ui.binding.LanleVexBinding
import app.ui.binding.LanleVexBinding3
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.review.ReviewScreens.all
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The receipt review form from my reviews' receipt banner: the paid price is shown with thousands separators
 * and kept in the receipt request once the field loses focus; the payment date row opens the calendar sheet.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReceiptWriteTest {
    @Test
    fun receiptFormKeepsThePriceAndOpensTheDateSheet() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openMyReviews(activity)
            val root = activity.window.decorView
            all(root).filterIsInstance<TabLayout>().first().getTabAt(0)!!.select(); StartApp.settle(1500)
            all(bindings<LanleVexBinding>(root).first().root).first { it.hasOnClickListeners() }.performClick()
            StartApp.settle(3000)
            val screen = ReviewScreens.screen(activity) as ReceiptWriteFragment

            val form = bindings<LanleVexBinding3>(root).first()
            form.priceInput.requestFocus()
            form.priceInput.setText("1250000")
            StartApp.settle(300)
            assertEquals("1,250,000", form.priceInput.text.toString())
            form.priceInput.clearFocus()
            StartApp.settle(300)
            assertEquals(1250000L, screen.viewModel.receiptRequest.value.paymentPrice)

            ReviewScreens.tap(form.paymentDateView); StartApp.settle(1500)
            val calendar = ReviewScreens.dialog<CalendarBottomSheet>(activity)
            calendar.dismiss(); StartApp.settle(500)
        } finally {
            server.stop()
        }
    }
}
