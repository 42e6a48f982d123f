package app.receipt.upload

import app.ui.layout.ItemClickListener

/**
 * The event-hospital filter sheet's result (FilterActionHandler kind 1): the applied filter groups
 * go to the sheet's listener (HospitalFilterBottomSheet.callback) as the clicked item.
 */
fun ItemClickListener.onDialogResult(data: Any?) = onItemClick(data)
