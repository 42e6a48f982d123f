package app.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.list.adapter.ItemListAdapter
import views.ViewHolders

/**
 * The adapter an item list controller (app.list.ItemListController) feeds: the controller's [ItemListAdapter]
 * (its list tasks, DispatchTask and ScrollTask, cast it so), showing the controller's own list of
 * binding.BindableItem rows (the list object itself, so rows the controller adds show after its
 * refresh), each row's layout being its view type, bound as BindableListAdapter binds its rows.
 */
class BindableItemsAdapter : ItemListAdapter(ViewHolders.viewHolderContainer, null, null) {
    override fun setItems(items: List<Any>) {
        super.setItems(items)
        notifyDataSetChanged()
    }

    /** The screen that shows the rows: they observe their LiveData and flows for as long as it lives. */
    private var rowOwner: LifecycleOwner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        if (rowOwner == null) rowOwner = parent.findViewTreeLifecycleOwner()
        return super.onCreateViewHolder(parent, viewType)
    }

    // The owner is given once the row is bound, so the row's first bindings already have its item.
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? ViewHolders.BindingViewHolder)?.binding?.takeIf { it.lifecycleOwner == null }?.lifecycleOwner = rowOwner
    }
}
