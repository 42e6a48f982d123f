package jalvitro.mobile.browse

import android.view.inputmethod.EditorInfo
import app.ui.binding.CartHeaderBinding
import app.ui.binding.SearchPagerBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Search from the launcher: the explore tab's search icon opens search; a typed keyword gives the result tabs. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h1500dp")
class SearchTest {
    @Test
    fun typedKeywordGivesResultTabs() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            BrowseScreens.tapTab(activity, R.id.explorer)
            val explore = BrowseScreens.shownScreen(activity)
            val header = BrowseScreens.shownViews(explore.requireView()).firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? CartHeaderBinding }
            header.searchIcon.performClick()
            StartApp.settle(3000)
            val search = BrowseScreens.shownScreen(activity) as SearchFragment
            val binding = search.binding as SearchPagerBinding
            binding.inputField.setText("Botox")
            binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            StartApp.settle(3000)
            // The typed keyword stays in the field and the result pager holds one page a tab (events, reviews, TV, hospitals).
            val texts = StartApp.visibleTexts(search.requireView())
            assertTrue(texts.toString(), texts.first() == "Botox" &&
                texts.containsAll(listOf("검색 결과 이벤트 탭 제목", "검색 결과 후기 탭 제목", "검색 결과 TV 탭 제목", "검색 결과 병원 탭 제목")))
            assertEquals(4, binding.pager.adapter!!.itemCount)
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }
}
