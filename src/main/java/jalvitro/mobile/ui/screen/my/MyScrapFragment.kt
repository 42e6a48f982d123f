/*
 * Shows the member's scraps as pages of a ViewPager2, with the pager's page and the view model's
 * current tab kept in step both ways. View model flows drive loading: refresh signals reload the
 * data, and login events load the limited-count data. A swipe reports the selected page to the
 * view model, and currentTab moves the pager to the view model's choice.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentMyScrapBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mypage.BaseMyScrapFragment
import mypage.ScrapPagerAdapter
import app.mypage.MyScrapViewModel as ScrapViewModel
import viewext.setupPagerAdapter

/** The scrap tabs' pager of fragment_my_scrap. */
private val FragmentMyScrapBinding.vp2ScrapList get() = viewPager

/*
* 스크랩 fragment
* */
@AndroidEntryPoint
class MyScrapFragment : BaseMyScrapFragment() {

    override val viewModel by viewModels<ScrapViewModel>()

    private val pagerAdapter = ScrapPagerAdapter(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshFlow.collect { refresh ->
                viewModel.loadData(refresh)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginEvent.collect { isLogin ->
                viewModel.loadLimitedCountData(isLogin)
            }
        }

        // For example, a size of 0 shows both the empty and guide texts, while 3 hides them.
        viewModel.scrapTabSize.observe(viewLifecycleOwner) { size ->
            val isEmpty = size == 0
            (binding as FragmentMyScrapBinding).emptyText.isVisible = isEmpty
            (binding as FragmentMyScrapBinding).guideText.isVisible = isEmpty
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest keeps only the newest position; moving the pager to a different page
            // fires onPageSelected, which passes the position back to onTabSelected.
            viewModel.currentTab.collectLatest { position ->
                (binding as FragmentMyScrapBinding).vp2ScrapList.currentItem = position
            }
        }

        // View 이벤트 내부 처리
        viewModel.toolbar.onBackEvent = { goBack() }

        // viewPager 셋팅
        (binding as FragmentMyScrapBinding).vp2ScrapList.offscreenPageLimit = 4
        // An offscreenPageLimit of 4 keeps up to four pages on each side of the current one alive,
        // so nearby tabs are not rebuilt on each swipe.
        val vp2ScrapList = (binding as FragmentMyScrapBinding).vp2ScrapList
        setupPagerAdapter(vp2ScrapList, viewModel.fragments)

        //swipe 이벤트 핸들링
        (binding as FragmentMyScrapBinding).vp2ScrapList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onTabSelected(position)
            }
        })

        // A link's page (its type, handed on as extra_tab) is selected once the pages are set up.
        viewLifecycleOwner.lifecycleScope.launch { app.mypage.ScrapTabSelectLambda(this@MyScrapFragment) }
    }
}
