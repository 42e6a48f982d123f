package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.threading.TaskExecutor

/**
 * A typed list holder for view models, the generic counterpart of app.list.DiffListManager: it
 * keeps the current list, compared by [itemCallback], and hands it to the adapter connected with
 * [setListAdapter].
 */
class DiffListAdapter<T>(val itemCallback: DiffUtil.ItemCallback<T>) {
    private var list: List<T>? = null

    private var listAdapter: ItemAdapter? = null

    private val executor: TaskExecutor = TaskExecutor(0)

    /** The list last submitted; empty before the first submit. */
    fun currentList(): List<T> = list ?: emptyList()

    /** The list changes at once; the adapter receives it through the executor. */
    @JvmOverloads
    fun submitList(newList: List<T>?, commitCallback: Runnable? = null) {
        list = newList
        executor.execute {
            @Suppress("UNCHECKED_CAST")
            listAdapter?.submitList(newList as List<Any>?, commitCallback)
        }
    }

    /**
     * Detaching clears the previous adapter; a new adapter receives the current list, if there is
     * one.
     */
    fun setListAdapter(adapter: ItemAdapter?) {
        if (adapter == null) {
            listAdapter?.submitList(null, null)
        } else {
            @Suppress("UNCHECKED_CAST")
            list?.let { adapter.submitList(it as List<Any>, null) }
        }
        listAdapter = adapter
    }
}
