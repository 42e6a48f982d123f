package app.search2

import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import jalvitro.mobile.ui.screen.search.SearchFragment
import regionfilter.RegionFilterApplyCallback

/**
 * Applies the regions chosen in the region filter sheet that SearchStateCollector opens
 * (SHOW_REGION_FILTER_SHEET, kind 22). The chosen regions become the view model's selection and
 * the event tab is searched again with their names as places, keeping the rest of the current
 * event request (as SearchViewModel.buildRequestFilter builds places from selectedRegions).
 */
class RegionFilterApplyHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : RegionFilterApplyCallback {
    override fun onApply(list: List<RegionFilterModel>) {
        val viewModel = fragment.navigator
        viewModel.selectedRegions = list
        val current = viewModel.currentSearchTab()?.event?.requestFilter as EventSearch.RQ?
        viewModel.searchEvents(false, current?.copy(places = viewModel.selectedRegionNames(list)))
    }
}
