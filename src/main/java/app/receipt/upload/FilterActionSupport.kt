package app.receipt.upload

import app.ui.layout.ItemClickListener
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem

/**
 * The tag filter sheet's confirm (FilterActionHandler kind 4): the confirmed sections go to the
 * sheet's listener (FilterTagBottomSheet.fragmentComponent) as the clicked item.
 */
fun ItemClickListener.onConfirm(items: List<FilterTagBottomSheetItem>) = onItemClick(items)
