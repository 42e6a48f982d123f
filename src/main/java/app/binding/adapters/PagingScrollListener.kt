package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the visible range on every scroll and asks for the next page once a downward (or
 * rightward) scroll shows the last item; further asks wait until that page arrives (the item count changes)
 * or a new gesture starts (a drag; its fling is the same gesture), so a page that failed is asked again once.
 */
class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?,
    private val onLoadMore: (() -> Unit)?,
) : RecyclerView.OnScrollListener() {
    /** The item count when the next page was asked for; -1 when the next may be asked. */
    private var askedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        onScrolled?.invoke(first, last)
        val itemCount = layoutManager.itemCount
        if (itemCount != askedAt) askedAt = -1
        // A layout pass also calls onScrolled with 0, 0; only a real forward scroll loads more.
        if (dx <= 0 && dy <= 0) return
        if (askedAt == -1 && itemCount > 0 && last >= itemCount - 1) {
            askedAt = itemCount
            onLoadMore?.invoke()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) askedAt = -1
    }
}
