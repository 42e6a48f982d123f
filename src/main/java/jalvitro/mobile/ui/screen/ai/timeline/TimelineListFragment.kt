/*
 * Hosts a tab strip over a ViewPager2 whose pages come from the view model's adapter builder and
 * whose tab titles come from navigator.getTabTitle. The selected tab's text is bold and the others
 * are normal. Four side-effect streams of the view model each go to their own handler, which is
 * given this fragment. The timeline is loaded once for each fragment instance.
 */
package jalvitro.mobile.ui.screen.ai.timeline

import app.brisavel.BrisaVelViewModel as AiViewModel
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindingadapter.bindPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentTimelineListBinding as AbstractTabPagerBinding
import app.ui.lifecycle.launchOnStarted
import app.lorvora.BrisaVelViewModel as TimelineListViewModel
import app.ui.BaseToolbarFragment

@AndroidEntryPoint
internal class TimelineListFragment : app.ui.HiltToolbarFragment(2131559145) {

    private val activityViewModel: AiViewModel by activityViewModels()

    private val viewModel: TimelineListViewModel by viewModels()

    // Runs once, the first time the view is created
    private val initialLoad: Unit by lazy { navigator.loadTimeline() }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            updateTabSelection(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabSelection(tab, false)
        }

        // Nothing to do here, because the tab's text is already bold from when it was selected.
        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Looks up the text view inside the tab's custom view. If the tab is null, has no custom view
     * or has no such child, the style stays as it is. The typeface is set later on the view's
     * message queue, not during this call.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textView = tab?.customView?.findViewById<TextView>(2131363559)
        textView?.post {
            textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /** The shared tab listener (app.login.find.TabSelectListener) restyles tabs through this. */
    fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) = updateTabSelection(tab, isSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleBarModel.setShowToolbar(false)

        (binding as AbstractTabPagerBinding).pager.apply {
            // Keeps two pages alive on each side of the current one.
            offscreenPageLimit = 2
            bindPagerAdapter(navigator.adapterBuilder)
        }
        selectLinkedTab((binding as AbstractTabPagerBinding).pager)

        (binding as AbstractTabPagerBinding).tabLayout.addOnTabSelectedListener(tabSelectedListener)
        TabLayoutMediator(
            (binding as AbstractTabPagerBinding).tabLayout,
            (binding as AbstractTabPagerBinding).pager,
        ) { tab, position ->
            tab.text = navigator.getTabTitle(position)
        }.attach()

        // Bolds the tab at the selected position whether or not a selection callback already fired
        // for it.
        updateTabSelection(
            tab = (binding as AbstractTabPagerBinding).tabLayout
                .getTabAt((binding as AbstractTabPagerBinding).tabLayout.selectedTabPosition),
            isSelected = true,
        )

        val listViewModel = navigator

        // Each stream is collected in its own coroutine on the view's lifecycle scope, so
        // collection ends when the view is destroyed.
        launchOnStarted(viewLifecycleOwner.lifecycleScope) {
            listViewModel.sideEffect.collect(TimelineSideEffectHandler(this@TimelineListFragment))
        }

        launchOnStarted(viewLifecycleOwner.lifecycleScope) {
            listViewModel.filterSideEffect.collect(FilterSideEffectHandler(this@TimelineListFragment))
        }

        launchOnStarted(viewLifecycleOwner.lifecycleScope) {
            listViewModel.facePreviewSideEffect.collect(FacePreviewSideEffectHandler(this@TimelineListFragment))
        }

        launchOnStarted(viewLifecycleOwner.lifecycleScope) {
            listViewModel.analysesDetailSideEffect.collect(AnalysesDetailSideEffectHandler(this@TimelineListFragment))
        }

        // Reading the lazy value runs the load only on first access, so a view recreated for the
        // same fragment instance skips it.
        initialLoad
    }

    override val navigator: TimelineListViewModel get() = viewModel
}
