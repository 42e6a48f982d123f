package app.paging

import app.binding.callback.LoadMoreListener

/**
 * The load-more action a binding hands to its list's paging scroll listener: each call forwards to
 * [listener]; [sourceId] is the id the binding made it with.
 */
class LoadMoreCallback(val listener: LoadMoreListener, val sourceId: Int) : () -> Unit {
    override fun invoke() {
        listener.onLoadMore()
    }
}
