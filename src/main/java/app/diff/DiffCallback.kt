package app.diff

import androidx.recyclerview.widget.DiffUtil
import binding.BindableItem

/**
 * Compares rows of one cell type for a [DiffListAdapter]: the same row by its model id, the same
 * content by equality (the design-system colour lists, DeveloperDsColorViewModel).
 */
class DiffCallback<T : BindableItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.modelId == newItem.modelId

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
