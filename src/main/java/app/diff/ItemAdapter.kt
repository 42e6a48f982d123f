package app.diff

/**
 * An adapter that takes whole lists from a list manager: [submitList] replaces its items (null
 * clears them) and runs commitCallback once the new list is in place. RecyclerView adapters get
 * [notifyItemChanged] from RecyclerView.Adapter.
 */
interface ItemAdapter {
    fun submitList(list: List<Any>?, commitCallback: Runnable?)

    fun notifyItemChanged(position: Int)
}
