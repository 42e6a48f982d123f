package jalvitro.mobile.review

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.ReviewHeaderFilterBinding
import filtertag.FilterTagBottomSheet
import jalvitro.mobile.review.ReviewScreens.bindings
import jalvitro.mobile.review.ReviewScreens.reviewCards
import jalvitro.mobile.review.ReviewScreens.reviewList
import jalvitro.mobile.review.ReviewScreens.textView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The review tab from the launcher: its first tab lists the stand-in's reviews newest first and pages
 * on with the next cursor as the list scrolls; the sort sheet and the filter sheet change the list.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReviewTabTest {
    @Test
    fun reviewTabListsPagesSortsAndFilters() {
        val server = BackendStandIn.start()
        try {
            // More reviews than one page (the stand-in pages by 10), older than the seed ones.
            val seed = server.state.reviews.values.first()
            for (i in 1..12) server.state.reviews[1000L + i] = seed.deepCopy().apply {
                addProperty("id", 1000L + i); addProperty("createdAt", "2024-01-%02dT12:00:00+09:00".format(i))
            }
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val root = activity.window.decorView
            val list = reviewList(root)
            assertEquals(305L, reviewCards(list).first().reviewContent.id)
            assertEquals(10, reviewCards(list).size)
            assertTrue(textView(root, "night_owl").isShown)

            repeat(20) { list.scrollBy(0, 300); StartApp.settle(100) }
            StartApp.settle(1500)
            assertEquals(17, reviewCards(list).size)

            val header = bindings<ReviewHeaderFilterBinding>(root).first { (it.root as View).isShown }
            (header.tertiaryView as View).performClick(); StartApp.settle(1500)
            val sortSheet = ReviewScreens.dialog<ListBottomSheetFragment>(activity)
            (textView(sortSheet.dialog!!.window!!.decorView, activity.getString(jalvitro.mobile.R.string.label_common_low_satisfaction)).parent as View).performClick()
            StartApp.settle(2000)
            assertEquals(listOf(6, 7, 8), reviewCards(list).take(3).map { it.reviewContent.rating })

            (header.secondaryView as View).performClick(); StartApp.settle(1500)
            val filterSheet = ReviewScreens.dialog<FilterTagBottomSheet>(activity)
            (textView(filterSheet.dialog!!.window!!.decorView, activity.getString(jalvitro.mobile.R.string.member_sex_type_male)).parent as View).performClick()
            StartApp.settle(500)
            filterSheet.binding.cardView.performClick(); StartApp.settle(2000)
            assertEquals(listOf(302L, 305L), reviewCards(list).map { it.reviewContent.id })
        } finally {
            server.stop()
        }
    }
}
