package filtertag

import app.list.ItemListController

/**
 * Replaces the controller's items with [list] and lets the bound adapter redraw them
 * (FilterTagBottomSheet pushes each new tag list through here).
 */
fun ItemListController.set(list: List<Any>) {
    items.clear()
    items.addAll(list)
    adapter?.notifyDataSetChanged()
}
