// Stand-in for the Antonio RecyclerView library (not served here): a list state a view model
// submits lists to; the adapter showing it listens (whole lists, and single changed items)
// and diffs with [itemCallback].
package io.github.lannelix.antonio.core.state

import androidx.recyclerview.widget.DiffUtil

class SubmittableRecyclerViewState<T>(val itemCallback: DiffUtil.ItemCallback<T>) {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(List<T>, List<T>) -> Unit>()
    private val itemListeners = java.util.concurrent.CopyOnWriteArrayList<(Int) -> Unit>()

    /** The list last submitted (empty at first). */
    @Volatile
    var currentList: List<T> = emptyList()
        private set

    /** Replaces the list, tells the listeners (old list, new list), then runs [commitCallback]. */
    fun submitList(list: List<T>?, commitCallback: Runnable?) {
        val old = currentList
        val new = list?.toList() ?: emptyList()
        currentList = new
        listeners.forEach { it(old, new) }
        commitCallback?.run()
    }

    fun submitList(list: List<T>?) = submitList(list, null)

    /** The current list (the name some of the app's callers use). */
    fun a(): List<T> = currentList

    /** Tells the item listeners that the item at [position] changed in place. */
    fun c(position: Int) {
        if (position in currentList.indices) itemListeners.forEach { it(position) }
    }

    /** Same as [submitList] (the name some of the app's callers use). */
    fun e(list: List<T>?, commitCallback: Runnable?) = submitList(list, commitCallback)

    fun addItemChangedListener(listener: (Int) -> Unit) {
        itemListeners += listener
    }

    fun addListener(listener: (List<T>, List<T>) -> Unit) {
        listeners += listener
    }

    fun removeListener(listener: (List<T>, List<T>) -> Unit) {
        listeners -= listener
    }
}
