package app.adapter

/**
 * A RecyclerView adapter that shows the list an item list controller hands it; [setItems]
 * replaces everything it shows.
 */
interface SettableItemsAdapter {
    fun setItems(items: List<Any>)
}
