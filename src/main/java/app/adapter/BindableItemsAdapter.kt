package app.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import binding.BindableItem
import views.ViewHolders

/**
 * The adapter an item list controller (app.list.ItemListController) feeds: it shows the controller's
 * own list of [BindableItem] rows (the list object itself, so rows the controller adds show after its
 * refresh), each row's layout being its view type, bound as BindableListAdapter binds its rows.
 */
class BindableItemsAdapter(private val pages: Boolean = false) : RecyclerView.Adapter<BindableViewHolder>(), ListAdapter2 {
    private var items: List<Any> = emptyList()

    /** A pager's pages observe their flows while the pager's screen shows (its view lifecycle). */
    private var pageOwner: LifecycleOwner? = null

    override fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] as BindableItem).layoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        if (pages && pageOwner == null) pageOwner = parent.findViewTreeLifecycleOwner()
        return ViewHolders.create(parent, viewType, ViewHolders.viewHolderContainer, null)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        ViewHolders.bind(holder, items[position] as BindableItem, position, null)
        (holder as? ViewHolders.BindingViewHolder)?.binding?.takeIf { it.lifecycleOwner == null }?.lifecycleOwner = pageOwner
    }
}
