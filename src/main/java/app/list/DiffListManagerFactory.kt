package app.list

import androidx.recyclerview.widget.DiffUtil

/**
 * For callers that name the callback `diffCallback` and type it by their item class: items are
 * compared through the same callback.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DiffListManager(diffCallback: DiffUtil.ItemCallback<*>): DiffListManager =
    DiffListManager(itemCallback = diffCallback as DiffUtil.ItemCallback<Any>)
