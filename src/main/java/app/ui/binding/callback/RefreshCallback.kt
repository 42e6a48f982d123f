package app.ui.binding.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The refresh listener a binding sets on its SwipeRefreshLayout: a pull hands on to [listener].
 * [sourceId] tells the binding's callbacks apart (one per binding so far).
 */
class RefreshCallback(
    private val listener: LocationActionListener,
    val sourceId: Int,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = listener.onLocationAction()
}
