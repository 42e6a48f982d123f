/*
 * Drives a tabbed ViewPager2 of TV listings labelled live, scheduled and past, and mirrors each
 * selected page into the view model as a TvListStatus. It keeps neighbouring pages alive and binds
 * the pager to the view model's state. Through TvRefreshable, other code can ask every page to
 * reload. A login event from the web layer resets the status to LIVE, and the header's back action
 * goes to the activity's back dispatcher.
 */
package jalvitro.mobile.ui.screen.tv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import base.TvRefreshable
import com.google.android.material.tabs.TabLayoutMediator
import extensions.setupObservingState
import jalvitro.mobile.R
import app.mypage.TextStyleCallback as TabStyleListener
import tvlist.TvListFragmentBase
import app.tv.TvListViewModel

class TvListFragment : TvListFragmentBase(), TvRefreshable {

    override val viewModel: TvListViewModel by viewModels()

    val pageStates = HashMap<Int, Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.setClosing(false)

        binding.vp2TvList.apply {
            // ViewPager2 keeps this many pages on each side of the current one, so switching
            // between nearby tabs does not rebuild their pages.
            offscreenPageLimit = PAGE_OFFSCREEN_LIMIT
            setupObservingState(viewModel.state)
        }

        binding.vp2TvList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position indexes TvListStatus.values() directly, so the enum order must match
                // the tab order. A position past the enum's size would throw.
                viewModel.events.updateStatus(TvListStatus.values()[position])
                viewModel.updateUserInputCurrentPage(false)
            }
        })

        val tabLayout = binding.tlTvList
        tabLayout.addOnTabSelectedListener(TabStyleListener(3))

        TabLayoutMediator(tabLayout, binding.vp2TvList) { tab, position ->
            tab.text = when (position) {
                0 -> {
                    getString(R.string.tv_main_live)
                }
                1 -> {
                    getString(R.string.tv_main_scheduled)
                }
                2 -> {
                    getString(R.string.tv_main_past)
                }
                else -> {
                    ""
                }
            }
        }.attach()

        viewModel.webEvent.observe(viewLifecycleOwner) { event ->
            if (event is WebEvent.Login) {
                // Only the status changes here; the pager's current item is not moved.
                viewModel.events.updateStatus(TvListStatus.LIVE)
            }
        }

        viewModel.header.setOnBackEvent {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun refreshPages() {
        // With no adapter yet, count is 0 and nothing is refreshed. With three pages,
        // refreshContainer runs for 0, 1 and 2 in that order.
        val count = binding.vp2TvList.adapter?.itemCount ?: 0
        repeat(count) { i ->
            viewModel.refreshContainer(i)
        }
    }

    companion object {
        private const val PAGE_OFFSCREEN_LIMIT = 5
    }
}
