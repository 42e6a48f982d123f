package app.adapter

import android.view.ViewGroup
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

    // Rows observe their LiveData for as long as the screen that shows them lives.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
        ViewHolders.create(parent, viewType, ViewHolders.viewHolderContainer, parent.findViewTreeLifecycleOwner())
}
