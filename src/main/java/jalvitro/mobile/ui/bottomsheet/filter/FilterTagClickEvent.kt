package jalvitro.mobile.ui.bottomsheet.filter

import jalvitro.mobile.ui.component.common.FilterTagCell

/**
 * A tap on one tag cell of the review filter sheet, as ReviewFilterBottomSheetViewModel.clickEvent
 * carries it. No evidence beyond that view model: the event holds the tapped cell.
 */
data class FilterTagClickEvent(val cell: FilterTagCell)
