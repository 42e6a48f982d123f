package jalvitro.mobile.review

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.calendar2.CalendarBottomSheet
import app.search.SearchHospitalBottomSheet
import app.ui.binding.InputFieldBinding
import app.ui.binding.FragmentReceiptWriteBinding
import app.ui.binding.BottomDialogSearchHospitalBinding
import app.ui.binding.WriteReviewBinding
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.all
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment
import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * A receipt review from my reviews' receipt banner: the receipt photo picked in the gallery is uploaded and
 * opens the receipt form; the hospital (searched by name in the hospital sheet), the payment date (calendar
 * sheet), the paid price (shown with thousands separators), the treatment and the payment kind enable its
 * button, which opens the review form; the review then reaches the stand-in with the receipt, and the posted
 * dialog's 확인 leaves the receipt screens for my reviews.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReceiptWriteTest {
    @Test
    fun receiptReviewReachesTheStandInWithItsPhotoHospitalDateAndPrice() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            server.state.members.values.first().homeCountryCode = "KR"
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openMyReviews(activity)
            val root = activity.window.decorView
            // Tab 0 is the writable tab; it is selected in code rather than tapped, and the settle
            // lets its page bind before the banner is searched for.
            all(root).filterIsInstance<TabLayout>().first().getTabAt(0)!!.select(); StartApp.settle(1500)
            ReviewScreens.tap(textView(root, activity.getString(R.string.receipt_review_banner_title)))
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is LanleVexFragment)
            // The receipt screens are titled for the receipt review.
            assertTrue(StartApp.visibleTexts(root).contains(activity.getString(R.string.review_detail)))
            // The points a receipt review earns each read after their word: with a photo, with text only.
            for (word in listOf(R.string.treatment_review_type_photo, R.string.treatment_review_type_text)) {
                val label = textView(root, activity.getString(word))
                // Each points value is taken as the second child of its label's parent, so this
                // relies on that row layout.
                val points = (label.parent as android.view.ViewGroup).getChildAt(1) as TextView
                assertTrue(points.text.toString(), points.isShown && points.text.endsWith(" P"))
            }

            ReviewScreens.tap(textView(root, activity.getString(R.string.receipt_upload_photo)))
            StartApp.settle(1500)
            // The gallery intent the app started is taken from the shadow so a result can be sent
            // back to it as if the gallery had answered.
            val picker = shadowOf(activity).nextStartedActivityForResult
            val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // A 64 by 48 white bitmap is written as a JPEG into the cache dir, and its file URI
            // becomes the picked photo.
            val picked = File(activity.cacheDir, "receipt.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            StartApp.settle(3000)
            val screen = ReviewScreens.screen(activity) as ReceiptWriteFragment
            val uploaded = screen.viewModel.receiptRequest.value.receiptImage
            assertTrue(uploaded in server.state.uploads)

            val form = bindings<FragmentReceiptWriteBinding>(root).first()
            // A receipt review's form: the hospital field asks for a hospital, the treatment input shows, and the
            // event fields (an event review's group) stay hidden.
            assertEquals(activity.getString(R.string.receipt_form_hospital_hint), form.hospitalNameView.hint.toString())
            // Its hint reads on the field's fill, as the picked name does after the pick.
            val fill = (form.hospitalNameView.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            // calculateContrast gives the ratio between the hint color and the field's fill; the
            // test requires at least 4.5.
            assertTrue("%08X on %08X".format(form.hospitalNameView.currentHintTextColor, fill), androidx.core.graphics.ColorUtils.calculateContrast(form.hospitalNameView.currentHintTextColor, fill) >= 4.5)
            assertTrue(form.maxLengthInput.root.isShown)
            assertFalse(form.salesEventNameView.isShown || form.salesProductView.isShown)
            val next = textView(root, activity.getString(R.string.receipt_next))
            ReviewScreens.tap(form.hospitalNameView); StartApp.settle(1500)
            val sheet = ReviewScreens.dialog<SearchHospitalBottomSheet>(activity)
            (sheet.binding as BottomDialogSearchHospitalBinding).searchInput.setText("sinsa"); StartApp.settle(2000)
            val sheetRoot = sheet.dialog!!.window!!.decorView
            val row = all(sheetRoot).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Sinsa Contour Clinic" }
                ?: error("rows: " + all(sheetRoot).filterIsInstance<TextView>().map { it.text })
            ReviewScreens.tap(row); StartApp.settle(1500)
            // The pick fills the form and closes the sheet.
            assertEquals("Sinsa Contour Clinic", form.hospitalNameView.text.toString())
            // The same contrast bar is applied to the picked name's text color on the same fill.
            assertTrue("%08X on %08X".format(form.hospitalNameView.currentTextColor, fill), androidx.core.graphics.ColorUtils.calculateContrast(form.hospitalNameView.currentTextColor, fill) >= 4.5)
            assertFalse(sheet.dialog?.isShowing == true)

            ReviewScreens.tap(form.paymentDateView); StartApp.settle(1500)
            val calendar = ReviewScreens.dialog<CalendarBottomSheet>(activity).dialog!!.window!!.decorView
            // Disabled or hidden cells are skipped, so the tapped "1" is a selectable first of a
            // month.
            val day = all(calendar).filterIsInstance<TextView>().first { it.isShown && it.isEnabled && it.text.toString() == "1" }
            ReviewScreens.tap(day); StartApp.settle(1500)
            // The picked day reads as the app writes dates.
            assertTrue(form.paymentDateView.text.toString(), form.paymentDateView.text.matches(Regex("\\d{4}\\.\\d{2}\\.01")))

            form.priceInput.requestFocus()
            // The field is focused before typing, as a user's would be; seven digits read back
            // with two separators, after the first and the fourth digit.
            form.priceInput.setText("1250000")
            StartApp.settle(300)
            assertEquals("1,250,000", form.priceInput.text.toString())
            form.priceInput.clearFocus()
            form.maxLengthInput.inputField.setText("Lifting")
            StartApp.settle(300)
            // With hospital, date, price and treatment filled, the button is still disabled; only
            // the payment kind tapped next enables it.
            assertFalse(next.isEnabled)
            ReviewScreens.tap(textView(root, activity.getString(R.string.receipt_paid_in_app)))
            StartApp.settle(500)
            assertTrue(next.isEnabled)
            ReviewScreens.tap(next)
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is WriteReviewFragment)

            val review = bindings<WriteReviewBinding>(root).first()
            // The first two input bindings found are taken as the contents and tip fields, so this
            // depends on the order bindings(root) returns them in.
            val (contents, tip) = bindings<InputFieldBinding>(root)
            contents.inputField.setText("The receipt shows the lifting I had, and the result is clear.")
            tip.inputField.setText("Keep the receipt")
            ReviewScreens.tap(textView(root, activity.getString(R.string.evaluation_short_downtime)))
            val stars = review.ratingBar
            val now = SystemClock.uptimeMillis()
            // A press and release at the bar's right edge moves the rating to its highest value,
            // because the bar maps the touch's x position to its value.
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.width - 1f, stars.height / 2f, 0))
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, stars.width - 1f, stars.height / 2f, 0))
            StartApp.settle(300)
            ReviewScreens.tap(review.titleText)
            StartApp.settle(3000)

            // Once posted, the dialog says the review is in (its 확인 closes it).
            val done = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
            // The dialog must show exactly these two texts, in this order: the posted message and
            // its confirm word.
            assertEquals(listOf(activity.getString(R.string.write_review_text_2), activity.getString(R.string.positive_text_5)), StartApp.visibleTexts(done))
            // Its 확인 leaves the receipt screens for my reviews, where the receipt banner started it.
            ReviewScreens.tap(textView(done, activity.getString(R.string.positive_text_5)))
            StartApp.settle(2000)
            assertTrue(ReviewScreens.screen(activity) is MyReviewFragment)
            // None of the three receipt flow fragments may remain in the fragment manager, so they
            // were removed rather than hidden under my reviews.
            assertTrue(ReviewScreens.fragments(activity.supportFragmentManager).none { it is LanleVexFragment || it is ReceiptWriteFragment || it is WriteReviewFragment })
            assertTrue(textView(root, activity.getString(R.string.receipt_review_banner_title)).isShown)
            val receipt = server.state.receipts.single()
            assertEquals(102L, receipt.get("hospitalId").asLong)
            assertEquals(1250000L, receipt.get("paymentPrice").asLong)
            // The receipt refers to the same uploaded image key the view model held after the
            // pick.
            assertEquals(uploaded, receipt.get("receiptImage").asString)
            assertEquals("Lifting", receipt.get("treatmentContents").asString)
            // Only the characters at offsets 8 and 9 are checked, so the month and year, which
            // depend on the month the calendar opened on, stay unpinned.
            assertTrue(receipt.get("paymentDate").asString.substring(8, 10) == "01")
            assertEquals("The receipt shows the lifting I had, and the result is clear.", receipt.get("contents").asString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun receiptPhotoWhoseUploadFailsLeavesNoLoadingShown() {
        val server = BackendStandIn.start()
        StartApp.pointApiAt(server.baseUrl)
        StartApp.signedInMember(server)
        server.state.members.values.first().homeCountryCode = "KR"
        val activity = StartApp.launch(8000) as FragmentActivity
        ReviewScreens.openMyReviews(activity)
        val root = activity.window.decorView
        all(root).filterIsInstance<TabLayout>().first().getTabAt(0)!!.select(); StartApp.settle(1500)
        ReviewScreens.tap(textView(root, activity.getString(R.string.receipt_review_banner_title))); StartApp.settle(3000)
        ReviewScreens.tap(textView(root, activity.getString(R.string.receipt_upload_photo))); StartApp.settle(1500)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val picked = File(activity.cacheDir, "receipt.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // The network is gone when the photo comes back: the upload throws, and the loading must end.
        server.stop()
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        StartApp.settle(3000)
        // After the failed upload the app stays on LanleVexFragment instead of moving to the
        // receipt form.
        assertTrue(ReviewScreens.screen(activity) is LanleVexFragment)
        // The check passes both when no loading dialog exists and when it exists but is hidden,
        // because a null dialog makes the comparison false.
        assertFalse((activity as jalvitro.mobile.ui.MainActivity).loadingDialog?.isShowing == true)
    }
}
