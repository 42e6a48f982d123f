package app.image

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing along the list's [orientation] (RecyclerView.HORIZONTAL or VERTICAL), in pixels: items
 * from [startSpacingPosition] on are [spaceSize] apart, the first item gets [startPadding] before
 * it and the last [endPadding] after it. A data class, so an equal decoration can be detected and
 * kept.
 */
data class SpacingItemDecoration(
    val spaceSize: Int,
    val orientation: Int,
    val startSpacingPosition: Int,
    val startPadding: Int,
    val endPadding: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val before = when {
            position == 0 -> startPadding
            position > startSpacingPosition -> spaceSize
            else -> 0
        }
        val after = if (position == state.itemCount - 1) endPadding else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
