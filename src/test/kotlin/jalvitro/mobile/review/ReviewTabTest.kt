package jalvitro.mobile.review

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.RecyclerPagerBinding
import app.ui.binding.ReviewContentCardBinding
import app.ui.binding.ReviewHeaderFilterBinding
import filtertag.FilterTagBottomSheet
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.SortType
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
 * on with the next cursor as the list scrolls; the sort sheet (its label then reads the picked sort) and
 * the filter sheet change the list; the 시술 tab moves the pager to the treatment page and its category
 * chips narrow that list.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReviewTabTest {
    @Test
    fun reviewTabListsPagesSortsAndFilters() {
        val server = BackendStandIn.start()
        try {
            // More reviews than one page (the stand-in pages by 10), older than the seed ones, with an
            // evaluation tag as every review written in the app has (a chip on the card).
            val seed = server.state.reviews.values.first()
            for (i in 1..12) server.state.reviews[1000L + i] = seed.deepCopy().apply {
                addProperty("id", 1000L + i); addProperty("createdAt", "2024-01-%02dT12:00:00+09:00".format(i))
                add("evaluationContents", com.google.gson.JsonParser.parseString("[\"SHORT_DOWNTIME\"]"))
            }
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val root = activity.window.decorView
            val list = reviewList(root)
            assertEquals(305L, reviewCards(list).first().reviewContent.id)
            assertEquals(10, reviewCards(list).size)
            assertTrue(textView(root, "night_owl").isShown)

            repeat(40) { list.scrollBy(0, 300); StartApp.settle(100) }
            StartApp.settle(1500)
            assertEquals(17, reviewCards(list).size)

            val header = bindings<ReviewHeaderFilterBinding>(root).first { (it.root as View).isShown }
            // The header row reads its photo-only check, 필터 and the sort, side by side and readable.
            assertTrue(textView(root, activity.getString(R.string.search_state_t0_text_2)).isShown)
            ReviewScreens.tap(header.sortLabel); StartApp.settle(1500)
            val sortSheet = ReviewScreens.dialog<ListBottomSheetFragment>(activity)
            val lowSatisfaction = activity.getString(SortType.LOW_SATISFACTION.stringResId)
            ReviewScreens.tap(textView(sortSheet.dialog!!.window!!.decorView, lowSatisfaction))
            StartApp.settle(2000)
            assertEquals(listOf(6, 7, 8), reviewCards(list).take(3).map { it.reviewContent.rating })
            // The sort button reads the picked sort.
            assertEquals(lowSatisfaction, header.sortLabel.text.toString())

            ReviewScreens.tap(textView(root, activity.getString(R.string.filter_text))); StartApp.settle(1500)
            val filterSheet = ReviewScreens.dialog<FilterTagBottomSheet>(activity)
            val sheetView = filterSheet.dialog!!.window!!.decorView
            val male = activity.getString(R.string.member_sex_type_male)
            ReviewScreens.tap(textView(sheetView, male))
            // The picked tag reads apart from an unpicked one (its fill and word), each word readable on its fill.
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { textView(sheetView, male).isSelected })
            val picked = textView(sheetView, male)
            val unpicked = textView(sheetView, activity.getString(R.string.member_sex_type_female))
            assertTrue(!unpicked.isSelected)
            val fill = { t: android.widget.TextView -> (t.background?.current as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor ?: android.graphics.Color.WHITE }
            assertTrue(picked.currentTextColor to fill(picked) != unpicked.currentTextColor to fill(unpicked))
            for (t in listOf(picked, unpicked)) assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, fill(t)) >= 4.5)
            ReviewScreens.tap(textView(sheetView, activity.getString(R.string.dialog_button_confirm))); StartApp.settle(2000)
            assertEquals(listOf(302L, 305L), reviewCards(list).map { it.reviewContent.id })

            // The strip's 시술 tab moves the pager to the treatment page, whose header lists the stand-in's
            // treatment categories as chips; a tapped one shows its check and narrows the list to it.
            val pager = bindings<RecyclerPagerBinding>(root).single().pager
            ReviewScreens.tap(textView(root, activity.getString(R.string.review_tab_treatment))); StartApp.settle(2000)
            assertEquals(1, pager.currentItem)
            ReviewScreens.tap(textView(root, "#LaserToning")); StartApp.settle(2000)
            assertTrue(textView(root, "#LaserToning").isSelected)
            assertEquals(listOf(305L), reviewCards(reviewList(root)).map { it.reviewContent.id })
        } finally {
            server.stop()
        }
    }

    /**
     * With the stand-in stopped (no network), scrolling for the next page crashes nothing and the tab keeps
     * the reviews it shows.
     */
    @Test
    fun loadMoreWithNoNetworkKeepsTheTab() {
        val server = BackendStandIn.start()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val seed = server.state.reviews.values.first()
            for (i in 1..12) server.state.reviews[1000L + i] = seed.deepCopy().apply { addProperty("id", 1000L + i) }
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val list = reviewList(activity.window.decorView)
            val shown = reviewCards(list).map { it.reviewContent.id }
            val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += e; handler?.uncaughtException(thread, e) }
            server.stop()
            repeat(40) { list.scrollBy(0, 300); StartApp.settle(100) }
            StartApp.settle(1500)
            assertTrue(crashes.toString(), crashes.isEmpty())
            assertEquals(shown, reviewCards(list).map { it.reviewContent.id })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.stop()
        }
    }

    /**
     * An English review the stand-in holds a Korean translation for reads translated, with 원문 보기; tapped, it
     * shows the original (from the stand-in's sources), and 번역 보기 then shows the Korean again.
     */
    @Test
    fun translatedReviewShowsItsOriginalAndAgainItsTranslation() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            ReviewScreens.openReviewTab(activity)
            val root = activity.window.decorView
            val korean = "세 번째 토닝을 받고 나니 잡티가 훨씬 옅어졌어요."
            val english = "Spots are much lighter after the third toning session."
            // The shown card reading [text], polled for as a user waits (scrolling the list down by [scroll] meanwhile).
            val cardReading = { text: String, scroll: Int -> var card: ReviewContentCardBinding? = null
                repeat(40) { card = card ?: bindings<ReviewContentCardBinding>(root).firstOrNull { it.root.isShown && text in StartApp.visibleTexts(it.root) }
                    ?: run { reviewList(root).scrollBy(0, scroll); StartApp.settle(100); null } }
                checkNotNull(card) { "no shown card reads $text" } }
            val translated = "번역된 후기예요. 원문 보기"
            ReviewScreens.tap(textView(cardReading(korean, 150).root, translated))
            ReviewScreens.tap(textView(cardReading(english, 0).root, "번역 보기"))
            assertTrue(StartApp.visibleTexts(cardReading(korean, 0).root).contains(translated))
        } finally {
            server.stop()
        }
    }
}
