package jalvitro.mobile.media

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.callback.LoadMoreListener
import app.dialog.EventBus
import app.dialog.MoveAction
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The TV list, opened through the app's navigation bus: its first tab shows the newest videos the
 * stand-in serves (a page of two), the list's end loads the next page (also after a long pause), and a video's scrap button
 * keeps a scrap on the stand-in; the scheduled and past tabs list the stand-in's broadcasts of their kind.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class TvListTest {
    @Test
    fun tvListPagesTheStandInVideosAndKeepsAScrap() {
        withLaunchedApp(signedIn = true) { activity, server ->
            EventBus.post(MoveAction(R.id.tvListFragment))
            StartApp.settle(3000)
            val root = activity.window.decorView
            var texts = StartApp.visibleTexts(root)
            assertTrue(texts.toString(), texts.contains("Lifting aftercare"))
            // The pager's tabs: its live, scheduled and past videos.
            assertTrue(texts.toString(), texts.containsAll(listOf(R.string.tv_main_live, R.string.tv_main_scheduled, R.string.tv_main_past).map { activity.getString(it) }))
            assertFalse(texts.contains("What does lifting feel like?"))

            // The first page's two videos.
            val list = viewsOf(root, RecyclerView::class.java).first { r -> r.adapter?.itemCount == 2 }
            // The user reads for a while (longer than the JDK server's default idle time, 30 s): the app's
            // kept connection to the stand-in still serves the next page.
            StartApp.settle(42_000)
            // The end of the list reached: the page container's paging listener asks for more.
            (DataBindingUtil.findBinding<ViewDataBinding>(list) as LoadMoreListener).onLoadMore()
            StartApp.settle(2000)
            // The user scrolls down to the new page's video.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            StartApp.settle(500)
            texts = StartApp.visibleTexts(root)
            assertTrue(texts.toString(), texts.contains("What does lifting feel like?"))

            list.scrollToPosition(0)
            StartApp.settle(500)
            // The video's scrap button shows (its placeholder animation) with a size a finger can tap.
            val scrap = viewsOf(list, LottieAnimationView::class.java).first()
            assertTrue(scrap.isShown && scrap.drawable != null && scrap.width > 0 && scrap.height > 0)
            // Scrolled into sight, it lies under no other view.
            jalvitro.mobile.review.ReviewScreens.tap(scrap)
            StartApp.settle(2000)
            val member = server.state.members.values.single { it.loginId == "member01" }
            assertEquals(setOf(403L), member.scrapSet("TV").keys)

            // Each tab lists what it names: 방송 예정 the scheduled broadcast, 지난 방송 the past one (the first, live, lists neither).
            assertFalse(texts.any { it in listOf("Filler questions, live next week", "Pigment care, last month's show") })
            for ((tab, video) in listOf(R.string.tv_main_scheduled to "Filler questions, live next week", R.string.tv_main_past to "Pigment care, last month's show")) {
                val word = viewsOf(root, android.widget.TextView::class.java).first { it.isShown && it.text.toString() == activity.getString(tab) }
                jalvitro.mobile.testing.Finger.tap(word.parent as android.view.View)
                StartApp.settle(2000)
                val pager = viewsOf(root, androidx.viewpager2.widget.ViewPager2::class.java).first()
                val shown = StartApp.visibleTexts((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
                assertTrue(shown.toString(), video in shown && "Lifting aftercare" !in shown)
            }
        }
    }
}
