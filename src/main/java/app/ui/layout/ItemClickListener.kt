package app.ui.layout

/**
 * Receives clicks on list or bottom-sheet items; the item (or extra) is passed as is. Long clicks
 * and highlights are optional for implementers.
 */
interface ItemClickListener {
    fun onItemClick(item: Any?)

    fun onItemLongClick(item: Any?) {}

    fun onItemHighlight(item: Any?) {}

    fun onItemSelected(item: Any?) {}
}
