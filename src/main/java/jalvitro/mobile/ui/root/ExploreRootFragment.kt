/*
 * Hosts the explore screen: a tab list and a view pager bound to ExploreViewModel data, with the
 * view model's selected tab kept in step with the pager's page. On view creation it shows loading,
 * binds tabs and pages, hooks a page-change listener and a post-layout runnable, registers itself
 * as the activity's observer, then observes selected tab, ranking events and ranking scroll events
 * for the view's lifetime. setupViews refreshes data and re-applies the stored tab, and onResult
 * turns location permission outcomes into a location fetch or a denied event.
 */
package jalvitro.mobile.ui.root

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import base.ExploreTabListener
import base.InterestMyViewModel
import app.listsheet.ActionCallback
import app.explore.ui.FunctionObserver
import app.ui.binding.FragmentRootExploreBinding as ExploreRootBinding
import events.EventType
import app.main.EventTypeHolder
import app.main.ResultListener
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.ui.MainActivity
import permission.PermissionState
import app.remoteconfig.getCurrentLocation
import app.pool2.PoolRegistry
import app.explore.ExplorePageChangeListener
import app.explore.ExploreRootCallback
import app.explore.ExploreViewModel
import app.explore.HiltBaseFragment
import app.calendar.DispatchRunnable

class ExploreRootFragment :
    HiltBaseFragment(),
    ResultListener,
    InterestMyViewModel,
    ExploreTabListener {

    override val navigator: ExploreViewModel by viewModels()

    override fun setupViews() {
        PoolRegistry.pool.record()
        navigator.refreshExploreData()
        // A null selected tab falls back to 0, so on a first open onTabSelected(0) runs.
        val tabPosition = navigator.selectedTab.value ?: 0
        navigator.onTabSelected(tabPosition)
        navigator.trackExploreTab()
    }

    override fun onResult(state: PermissionState) {
        // A permission result can arrive after the fragment is detached, when requireContext and
        // requireActivity would throw.
        if (isAdded.not()) return

        if (state == PermissionState.SUCCESS_PERMISSION) requireContext().getCurrentLocation { location, _ -> ExploreRootCallback(this, 2)(location) }
        else {
            // Only when the system reports that no rationale should be shown does the denied event
            // go to the main view model; otherwise nothing happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                //거절
            } else mainViewModel.handleEvent(EventTypeHolder(EventType.PERMISSION_LOCATION_DENIED))
        }
    }

    /** Reloads all explore pages (ranking, near, theme) when the tab asks for fresh content. */
    override fun reload() {
        navigator.refreshAll()
    }

    override fun syncTabPosition() {
        navigator.onTabSelected((binding as ExploreRootBinding).vpExplore.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigator.clearPostBackStackEvent()
    }

    override fun onStart() {
        super.onStart()
        // Each start records the pager's current page as the requested tab.
        navigator.setRequestedTabPosition((binding as ExploreRootBinding).vpExplore.currentItem)
    }

    @Suppress("MaxLineLength")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.isLoading.value = true
        initViews()
        navigator.trackAttributionSession(AttributionKeys.GNB_ExplorerClick)

        with(binding as ExploreRootBinding) {
            rvExploreTab.bindItems(navigator.tabs)

            vpExplore.bindPages(navigator.nearCards)
            // ViewPager2 keeps up to three pages on each side of the current one alive, so nearby
            // switches do not rebuild them.
            vpExplore.offscreenPageLimit = 3
            navigator.clearScrollPositions()
            vpExplore.registerOnPageChangeCallback(ExplorePageChangeListener(this@ExploreRootFragment))
            // Posting defers the runnable until the pager has run its pending layout.
            vpExplore.post(DispatchRunnable(this@ExploreRootFragment, 7))
        }

        (requireActivity() as MainActivity).observer = this

        val viewLifecycleOwner = viewLifecycleOwner
        val viewModel = navigator
        // Observers use the view's lifecycle owner, so they stop at onDestroyView and are not
        // stacked when the view is recreated.
        viewModel.selectedTab.observe(viewLifecycleOwner, FunctionObserver(9, ExploreRootCallback(this, 0)))
        viewModel.rankingEventsReadOnly.observe(viewLifecycleOwner, FunctionObserver(9, ActionCallback(8, this, viewModel)))
        viewModel.rankingScrollEvents.observe(viewLifecycleOwner, FunctionObserver(9, ExploreRootCallback(this, 1)))
    }
}
