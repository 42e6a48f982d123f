package app.ui.extensions

import app.list.DiffListManager

fun <T> DiffListManager<T>.appendItems(
    list: List<T>
) {
    val currentTiles = ArrayList(currentList)
    currentTiles.addAll(list)
    submitList(currentTiles,null)
}

fun <T> DiffListManager<T>.removeFirstMatching(
    default: List<T>,
    condition: (T) -> Boolean
) {
    // At least one item must match, because indexOfFirst gives -1 and removeAt(-1) throws.
    val validChild = currentList.indexOfFirst(condition)
    val afterDeletion = ArrayList(currentList)
    afterDeletion.removeAt(validChild)
    // An emptied list is replaced by default.
    submitList(afterDeletion.takeIf { it.isNotEmpty() } ?: default, null)
}
