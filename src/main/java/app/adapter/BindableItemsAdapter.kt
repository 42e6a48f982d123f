package app.adapter

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import binding.BindableItem
import views.ViewHolders

/**
 * The adapter an item list controller (app.list.ItemListController) feeds: it shows the controller's
 * own list of [BindableItem] rows (the list object itself, so rows the controller adds show after its
 * refresh), each row's layout being its view type, bound as BindableListAdapter binds its rows.
 */
class BindableItemsAdapter : RecyclerView.Adapter<BindableViewHolder>(), ListAdapter2 {
    private var items: List<Any> = emptyList()

    override fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] as BindableItem).layoutId()

    // Rows observe their LiveData for as long as the screen that shows them lives.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
        ViewHolders.create(parent, viewType, ViewHolders.viewHolderContainer, parent.findViewTreeLifecycleOwner())

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) =
        ViewHolders.bind(holder, items[position] as BindableItem, position, null)
}
