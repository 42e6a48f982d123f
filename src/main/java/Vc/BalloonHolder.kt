package Vc

import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettableItemsAdapter

/**
 * Holds the rows of a list screen. The view model fills [items] and calls [load] to hand the
 * rows to the adapter bound to it, or [refresh] to repaint the rows already shown.
 */
class BalloonHolder {

    val items: ArrayList<Any> = ArrayList()

    /** The same list as [items]. */
    val list: ArrayList<Any>
        get() = items

    var adapter: SettableItemsAdapter? = null
        set(value) {
            field = value
            value?.setItems(ArrayList(items))
        }

    fun load() {
        adapter?.setItems(ArrayList(items))
    }

    fun refresh() {
        (adapter as? RecyclerView.Adapter<*>)?.notifyItemRangeChanged(0, items.size)
    }
}
