package app.search2

import app.ui.layout.ItemClickListener
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * Applies the groups chosen in the event-hospital filter sheet that SearchStateCollector opens
 * (SHOW_HOSPITAL_FILTER_SHEET, kind 20; the sheet hands its result over via FilterActionHandler kind 1).
 * The groups become the view model's selection and the event tab is searched again with their
 * checked codes as metaProperties (the codes SearchViewModel's HOSPITAL_OPTION marks as selected),
 * keeping the rest of the current event request.
 */
class HospitalFilterApplyHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        val groups = item as? List<EventHospitalFilterBottomSheetItem> ?: return
        val viewModel = fragment.navigator
        viewModel.selectedHospitals = groups
        val checked = groups.flatMap { it.cells }.filter { it.checked }.map { it.code }
        val current = viewModel.currentSearchTab()?.event?.requestFilter as EventSearch.RQ?
        viewModel.searchEvents(false, current?.copy(metaProperties = checked))
    }
}
