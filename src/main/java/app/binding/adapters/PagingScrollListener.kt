package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the visible range on every scroll and asks for the next page once a downward (or
 * rightward) scroll shows the last item.
 */
class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?,
    private val onLoadMore: (() -> Unit)?,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        onScrolled?.invoke(first, last)
        // A layout pass also calls onScrolled with 0, 0; only a real forward scroll loads more.
        if (dx <= 0 && dy <= 0) return
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && last >= itemCount - 1) {
            onLoadMore?.invoke()
        }
    }
}
