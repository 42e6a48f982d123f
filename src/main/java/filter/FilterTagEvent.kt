package filter

import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem

/**
 * The event-hospital filter sheet's apply (FilterSheetBinding's action card click): [data] is the
 * sheet's filter groups with their checked cells at the moment of the click. FilterActionHandler
 * kind 1 reads it as hospitalfilter.DialogResult.
 */
class FilterTagEvent(val data: List<EventHospitalFilterBottomSheetItem>)
