package app.ui.host

/**
 * Called by an endless (paged) list when it is scrolled near its end, so the owner loads the
 * next page. Reply cards hand a view-model loader such as `viewModel::getTvRepliesMore`.
 */
fun interface EndlessListener {
    fun onLoadMore()
}
