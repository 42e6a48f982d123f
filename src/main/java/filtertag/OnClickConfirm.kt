/*
 * Wraps the tag sections passed on when the sheet's tag list changes.
 */
package filtertag

import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem

data class OnClickConfirm(
    val item: List<FilterTagBottomSheetItem>
)
