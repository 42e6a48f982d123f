/*
 * Adapts a no-argument block to an item click listener, checking the item's type by kind before
 * running the block.
 */
package app.mypage

import app.ui.layout.ItemClickListener
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

// Kind 0 handles bottom sheet items, any other kind handles boolean values.
internal class FunctionCallbackAdapter(
    private val kind: Int,
    private val block: () -> Unit
) : ItemClickListener {
    /**
     * Selection only casts the item and never runs the block, so a null or mismatched item makes
     * the cast throw.
     */
    override fun onItemSelected(item: Any?) {
        when (kind) {
            0 -> item as ListBottomSheetItem
            else -> item as Boolean
        }
    }

    /**
     * The block runs only after the cast succeeds, so a wrong item type throws before the block is
     * called.
     */
    override fun onItemClick(item: Any?) {
        when (kind) {
            0 -> {
                item as ListBottomSheetItem
                block()
            }
            else -> {
                item as Boolean
                block()
            }
        }
    }
}
