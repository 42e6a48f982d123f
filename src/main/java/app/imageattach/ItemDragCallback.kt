/*
 * The photo list's ItemTouchHelper calls onMove at each step of a drag, and each step reorders the
 * adapter.
 */
package app.imageattach

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for [adapter]'s photos in any direction (long press starts the drag); no swipe.
 */
class ItemDragCallback(private val adapter: ImageAttachAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0,
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // The adapter swaps the two positions and ignores any index out of range, such as
        // NO_POSITION (-1).
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * The swipe flags are 0, so this is never reached.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
