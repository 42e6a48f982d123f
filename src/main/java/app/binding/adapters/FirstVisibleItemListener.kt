package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener for a RecyclerView that triggers a callback with the position
 * of the first visible item as the user scrolls.
 *
 * @property layoutManager The LinearLayoutManager used by the RecyclerView.
 * @property onChanged A lambda function invoked with the first visible item position on every scroll.
 */
class FirstVisibleItemListener(
    private val layoutManager: LinearLayoutManager,
    private val onChanged: ((Int) -> Unit)?
) : RecyclerView.OnScrollListener() {
    /**
     * Called when the RecyclerView has been scrolled. It calculates the first visible
     * item position and invokes the callback.
     *
     * @param recyclerView The RecyclerView instance.
     * @param dx The horizontal scroll delta.
     * @param dy The vertical scroll delta.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Get the position of the first fully visible or partially visible item.
        val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
        // Invoke the callback with the position.
        onChanged?.invoke(firstVisibleItemPos)
        // The callback runs before super and on every event without deduplication, so the same
        // position repeats. RecyclerView also calls this with 0, 0 after layout, and an empty list
        // reports -1.
        super.onScrolled(recyclerView, dx, dy)
    }
}
