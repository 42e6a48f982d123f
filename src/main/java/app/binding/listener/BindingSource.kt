package app.binding.listener

import app.callback.OnSwipeRefreshListener

/**
 * The pull-to-refresh side of a binding: the [RefreshListener] it makes with itself forwards each
 * refresh here, and the binding reloads its near list. No evidence beyond LocationFragmentCardBinding.
 */
interface BindingSource : OnSwipeRefreshListener {
    fun onNearClick()

    override fun onSwipeRefresh() {
        onNearClick()
    }
}
