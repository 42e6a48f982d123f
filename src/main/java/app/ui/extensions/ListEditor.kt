/*
 * Edits a DiffListManager by copying its current list, changing the copy and submitting the whole
 * new list.
 */
package app.ui.extensions

import app.list.DiffListManager

fun <T : Any> DiffListManager.appendItems(
    list: List<T>
) {
    val currentTiles = ArrayList(currentList())
    currentTiles.addAll(list)
    submitList(currentTiles,null)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> DiffListManager.removeFirstMatching(
    default: List<T>,
    condition: (T) -> Boolean
) {
    // At least one item must match; otherwise indexOfFirst gives -1 and removeAt throws.
    val validChild = currentList().indexOfFirst { condition(it as T) }
    val afterDeletion = ArrayList(currentList())
    afterDeletion.removeAt(validChild)
    // When the removal leaves the list empty, default is shown instead.
    submitList(afterDeletion.takeIf { it.isNotEmpty() } ?: default, null)
}
