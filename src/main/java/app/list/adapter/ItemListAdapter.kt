package app.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableViewHolder
import app.adapter.SettableItemsAdapter
import binding.BindableItem
import views.ViewHolders

/**
 * Shows the [BindableItem] rows an app.list.ItemListController hands it, without diffing: the list
 * given to [setItems] is shown as it is, and whoever changes it notifies the adapter. Each row's
 * layout is its view type; the holder made by [viewHolderFactory] binds it. The controller's
 * refresh() reports a changed range also after it removed or added rows (QuestionDeleter): a row
 * count the list was not told of is then reported as a whole change.
 */
open class ItemListAdapter(
    private val viewHolderFactory: (ViewGroup, Int) -> BindableViewHolder,
    private val onTargetViewClick: ((View, BindableItem) -> Unit)?,
    private val lifecycleOwner: LifecycleOwner?,
) : RecyclerView.Adapter<BindableViewHolder>(), SettableItemsAdapter {

    private var items: List<Any> = emptyList()

    /** The row count the list was last told of. */
    private var reportedCount = 0

    private val countWatch = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { reportedCount = items.size }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { if (items.size != reportedCount) notifyDataSetChanged() }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    // Watched while a list shows the rows (the owner may still set stable ids before).
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { reportedCount = items.size; registerAdapterDataObserver(countWatch) }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = unregisterAdapterDataObserver(countWatch)

    override fun setItems(items: List<Any>) {
        this.items = items
    }

    fun getItem(position: Int): BindableItem = items[position] as BindableItem

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId()

    override fun getItemId(position: Int): Long = getItem(position).modelId ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
        ViewHolders.create(parent, viewType, viewHolderFactory, lifecycleOwner)

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) =
        ViewHolders.bind(holder, getItem(position), position, onTargetViewClick)
}
