package app.adapter

/**
 * A RecyclerView adapter that shows the list an item list controller hands it; [setItems]
 * replaces everything it shows.
 */
interface ListAdapter2 {
    fun setItems(items: List<Any>)
}
