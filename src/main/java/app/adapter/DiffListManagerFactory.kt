package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.list.DiffListManager

/**
 * Builds a [DiffListManager] comparing items with [itemCallback] and hands it [initialList] at once;
 * [commitCallback] runs once the adapter attached later has taken that list.
 */
@Suppress("UNCHECKED_CAST")
fun createDiffListManager(
    itemCallback: DiffUtil.ItemCallback<*>,
    initialList: List<Any>,
    commitCallback: Runnable?,
): DiffListManager =
    DiffListManager(itemCallback as DiffUtil.ItemCallback<Any>).also {
        it.submitList(initialList, commitCallback)
    }
