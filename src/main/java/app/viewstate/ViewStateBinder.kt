package app.viewstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.submitItems
import app.diff.DiffListAdapter
import app.diff.ItemAdapter
import app.list.DiffListManager

/**
 * Connects a list's view state (a DiffListManager) to a RecyclerView through the given adapter.
 */
object ViewStateBinder {
    /**
     * Sets adapter on the list and connects it to viewState, which submits its current list. With
     * a lifecycle owner, the adapter is disconnected again when the owner is destroyed, so the
     * view state does not keep the view alive.
     */
    @JvmStatic
    fun <A> viewStateBinding(
        recyclerView: RecyclerView,
        viewState: DiffListManager,
        adapter: A,
        lifecycleOwner: LifecycleOwner?
    ) where A : RecyclerView.Adapter<*>, A : ItemAdapter {
        recyclerView.adapter = adapter
        viewState.setListAdapter(adapter)
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewState.setListAdapter(null)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Connects a list source (filter and ticket sheets pass a DiffListAdapter / DiffListManager) to
     * the list's item adapter, as the list binding adapters do; a RecyclerView.Adapter is set directly.
     */
    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, listSource: Any?) {
        when (listSource) {
            is DiffListAdapter<*> -> (recyclerView.adapter as? ItemAdapter)?.let { listSource.setListAdapter(it) }
            else -> submitItems(recyclerView, listSource)
        }
    }
}
