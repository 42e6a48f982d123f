/*
 * Wraps a single sheet item as a value compared by that item.
 */
package app.listsheet

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

data class OnClickedItem(val item: ListBottomSheetItem)
