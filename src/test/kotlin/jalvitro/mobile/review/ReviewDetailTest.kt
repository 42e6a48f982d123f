package jalvitro.mobile.review

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ConsultationActionBinding
import app.ui.binding.FrameTextsBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.ReviewContentCardBinding
import app.ui.binding.WriteReviewBinding
import com.google.android.material.chip.Chip
import com.google.gson.JsonParser
import jalvitro.mobile.R
import jalvitro.mobile.review.ReviewScreens.all
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * One's own review from my reviews: its detail shows its evaluation tag, likes and scraps it (the counts
 * follow; a second tap removes the like), modifies it through the review form (which shows the review's
 * text and tip; the detail then shows the new text) and deletes it after the confirm dialog.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReviewDetailTest {
    @Test
    fun ownReviewIsLikedScrappedModifiedAndDeleted() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val member = server.state.members.values.first().apply { homeCountryCode = "KR" }
            // A review the member wrote earlier (a copy of a seed review under the member's name).
            server.state.reviews[700L] = server.state.reviews.values.first().deepCopy().apply {
                addProperty("id", 700L)
                add("author", JsonParser.parseString("{\"id\":${member.id},\"profileId\":\"member01\",\"sex\":\"FEMALE\"}"))
                addProperty("contents", "My own review of the lifting, calm staff and no pain.")
                addProperty("tip", "Go early")
                add("evaluationContents", JsonParser.parseString("[\"SHORT_DOWNTIME\"]"))
            }
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openMyReviews(activity)
            val root = activity.window.decorView
            ReviewScreens.tap(textView(root, "My own review of the lifting, calm staff and no pain."))
            StartApp.settle(3000)
            assertTrue(ReviewScreens.screen(activity) is ReviewDetailFragment)

            // The review's text shows once on its card; its evaluation tag shows as a chip, once its text is tapped open.
            assertEquals(1, all(root).count { it is TextView && it.isShown && it.text.toString() == "My own review of the lifting, calm staff and no pain." })
            ReviewScreens.tap(textView(root, "My own review of the lifting, calm staff and no pain.")); StartApp.settle(1000)
            val card = bindings<ReviewContentCardBinding>(root).first()
            val tag = activity.getString(R.string.evaluation_short_downtime)
            assertTrue(all(card.tagChipGroup).any { it is Chip && it.isShown && it.text.toString() == tag })
            // Like and scrap: the counts and states follow, and a second tap removes them.
            val likes = card.likeCountView.text.toString().toInt()
            val scraps = card.scrapCountView.text.toString().toInt()
            ReviewScreens.tap(card.likeButton); StartApp.settle(1000)
            ReviewScreens.tap(card.scrapButton); StartApp.settle(1000)
            assertTrue(member.likes["TREATMENT_REVIEW"]!!.containsKey(700L))
            assertTrue(member.scraps["TREATMENT_REVIEW"]!!.containsKey(700L))
            assertEquals((likes + 1).toString(), card.likeCountView.text.toString())
            assertEquals((scraps + 1).toString(), card.scrapCountView.text.toString())
            ReviewScreens.tap(card.likeButton); StartApp.settle(1000)
            assertFalse(member.likes["TREATMENT_REVIEW"]!!.containsKey(700L))
            assertEquals(likes.toString(), card.likeCountView.text.toString())

            // 수정 opens the form showing the review it edits: its contents and tip,
            ReviewScreens.tap(textView(root, activity.getString(R.string.review_modify_action))); StartApp.settle(3000)
            val (contents, tip) = bindings<InputFieldBinding>(root)
            assertEquals("My own review of the lifting, calm staff and no pain.", contents.inputField.text.toString())
            assertEquals("Go early", tip.inputField.text.toString())
            // and its rating: the seed review's 9 of 10 shows as four and a half stars.
            assertEquals(4.5f, bindings<WriteReviewBinding>(root).first().ratingBar.getRate())
            bindings<InputFieldBinding>(root).first().inputField.setText("My own review, changed: the lifting held up well.")
            StartApp.settle(300)
            ReviewScreens.tap(bindings<WriteReviewBinding>(root).first().titleText); StartApp.settle(2000)
            // The review has a photo, so the completion asks to confirm first.
            ReviewScreens.tap(bindings<FrameTextsBinding>(ShadowDialog.getLatestDialog().window!!.decorView).first().titleImg)
            StartApp.settle(3000)
            assertEquals("My own review, changed: the lifting held up well.", server.state.reviews[700L]!!.get("contents").asString)
            assertTrue(ReviewScreens.screen(activity) is ReviewDetailFragment)
            assertTrue(textView(root, "My own review, changed: the lifting held up well.").isShown)

            ReviewScreens.tap(textView(root, activity.getString(R.string.review_delete_action))); StartApp.settle(1500)
            ReviewScreens.tap(bindings<ConsultationActionBinding>(ShadowDialog.getLatestDialog().window!!.decorView).first().secondButton)
            StartApp.settle(3000)
            assertFalse(server.state.reviews.containsKey(700L))
            assertTrue(ReviewScreens.screen(activity) is MyReviewFragment)
        } finally {
            server.stop()
        }
    }
}
