package app.list

import androidx.recyclerview.widget.DiffUtil

/** Builds a DiffListManager for the given item callback and submits its first list. */
object DiffListFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(itemCallback: DiffUtil.ItemCallback<*>, items: List<*>?, commitCallback: Runnable?): DiffListManager =
        DiffListManager(itemCallback as DiffUtil.ItemCallback<Any>).apply {
            submitList(items as List<Any>?, commitCallback)
        }
}
