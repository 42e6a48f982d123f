package jalvitro.mobile.review

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.ui.binding.InputFieldBinding
import app.ui.binding.WriteReviewBinding
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.stub.server.BackendStandIn
import jalvitro.stub.server.Writable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Writing a treatment review from the launcher: my reviews lists the treatment the member may review, its
 * write button opens the form, which refuses short contents (upload disabled) and, filled in, posts the
 * review to the stand-in and returns to my reviews, which lists it. A tapped keyword tag shows picked until
 * tapped again; the member's Korean review, opened, offers no translation.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class WriteReviewTest {
    @Test
    fun writableTreatmentGetsAReviewThroughTheForm() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            // The member visited the clinic of event 201 (its visit made the review writable).
            val member = server.state.members.values.first().apply { homeCountryCode = "KR" }
            member.writables += Writable(server.state.nextId(), 0L, 201L, server.state.nowText(), server.state.now().plusDays(30).toString())
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openMyReviews(activity)
            val root = activity.window.decorView
            // The treatment's row reads its event, and its writing period (the word that opens the form) apart from it.
            assertTrue(textView(root, "Ultherapy 300 shots").isShown)
            val period = bindings<app.ui.binding.WritableReviewEventBinding>(root).first().firstText
            assertTrue(period.text.startsWith("후기 작성 기간이"))
            ReviewScreens.tap(period)
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is WriteReviewFragment)

            val form = bindings<WriteReviewBinding>(root).first()
            // The keyword groups are titled in words (다운타임, 효과, 병원), not by their names in the code.
            assertTrue(StartApp.visibleTexts(root).contains(activity.getString(R.string.evaluation_group_downtime)))
            val (contents, tip) = bindings<InputFieldBinding>(root)
            contents.inputField.setText("Too short")
            StartApp.settle(300)
            assertFalse(form.titleText.isEnabled)

            contents.inputField.setText("  리프팅 효과가 뚜렷하고 직원분들이 친절했어요.  ")
            tip.inputField.setText("Ask for numbing")
            // A tapped tag shows picked (its tinted background), tapped again unpicked; the third tap picks it.
            for (picked in listOf(true, false, true)) {
                ReviewScreens.tap(textView(root, "회복이 빨라요"))
                StartApp.settle(300)
                assertEquals(picked, (textView(root, "회복이 빨라요").parent as android.view.View).isSelected)
            }
            val stars = form.ratingBar
            val now = SystemClock.uptimeMillis()
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.width - 1f, stars.height / 2f, 0))
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, stars.width - 1f, stars.height / 2f, 0))
            StartApp.settle(300)
            assertTrue(form.titleText.isEnabled)
            ReviewScreens.tap(form.titleText)
            StartApp.settle(3000)

            val written = server.state.reviews.values.single { it.getAsJsonObject("author").get("id").asLong == member.id }
            assertEquals("리프팅 효과가 뚜렷하고 직원분들이 친절했어요.", written.get("contents").asString)
            assertEquals(10, written.get("starPoint").asInt)
            assertEquals("Ask for numbing", written.get("tip").asString)
            assertEquals(1, written.getAsJsonArray("evaluationContents").size())
            assertTrue(ReviewScreens.screen(activity) is MyReviewFragment)
            assertTrue(textView(root, "리프팅 효과가 뚜렷하고 직원분들이 친절했어요.").isShown)
            // The member's own Korean review, opened from the written tab (its TabView tapped on its word), offers no translation.
            jalvitro.mobile.testing.Finger.tap(textView(root, "작성한 후기").parent as android.view.View)
            StartApp.settle(1500)
            ReviewScreens.tap(textView(root, "리프팅 효과가 뚜렷하고 직원분들이 친절했어요."))
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment)
            assertFalse(StartApp.visibleTexts(root).contains("번역 보기"))
        } finally {
            server.stop()
        }
    }
}
