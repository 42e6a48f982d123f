package app.binding.callback

/**
 * Receives a list's scroll-to-end through an [app.paging.LoadMoreCallback].
 * No evidence beyond the vertical recycler container bindings.
 */
interface LoadMoreListener {
    fun onLoadMore()
}
