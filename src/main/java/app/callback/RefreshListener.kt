package app.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout.OnRefreshListener that forwards each refresh to [listener]; [sourceId] is the
 * id the binding made it with, so one binding can tell its refresh layouts apart.
 */
class RefreshListener(val listener: OnSwipeRefreshListener, val sourceId: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        listener.onSwipeRefresh()
    }
}
