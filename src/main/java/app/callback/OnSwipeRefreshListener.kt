package app.callback

/**
 * Receives the pull-to-refresh of a binding's SwipeRefreshLayout through a [RefreshListener].
 * No evidence beyond the list bindings that implement it.
 */
interface OnSwipeRefreshListener {
    fun onSwipeRefresh()
}
