package adapter

import app.adapter.SettableItemsAdapter

/**
 * Holds the rows of a list (typed by the caller) and hands them to the adapter bound to it.
 */
class BalloonHolder<T : Any> {

    val items: ArrayList<T> = ArrayList()

    var adapter: SettableItemsAdapter? = null
        set(value) {
            field = value
            value?.setItems(ArrayList<Any>(items))
        }

    fun load() {
        adapter?.setItems(ArrayList<Any>(items))
    }
}
