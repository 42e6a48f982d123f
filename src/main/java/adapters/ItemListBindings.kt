package adapters

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BindableViewHolder
import app.list.ItemListController
import app.list.adapter.ItemListAdapter
import binding.BindableItem
import views.ViewHolders

/**
 * Shows the rows of [items] as pages: a new [ItemListAdapter] is connected to [items] unless the
 * pager already shows one connected to them. Null items remove the adapter.
 */
fun bindPagerItems(
    pager: ViewPager2,
    items: ItemListController?,
    viewHolderFactory: (ViewGroup, Int) -> BindableViewHolder,
    hasStableIds: Boolean,
    onTargetViewClick: ((View, BindableItem) -> Unit)?,
    lifecycleOwner: LifecycleOwner?,
) {
    if (items == null) {
        pager.adapter = null
        return
    }
    val current = pager.adapter
    if (current is ItemListAdapter && items.adapter === current) {
        return
    }
    val adapter = ItemListAdapter(viewHolderFactory, onTargetViewClick, lifecycleOwner)
    adapter.setHasStableIds(hasStableIds)
    items.setAdapter(adapter)
    pager.adapter = adapter
}

/**
 * Shows the rows of [items] in the list with the shared data binding holders, as [bindPagerItems].
 */
fun bindRecyclerItems(view: RecyclerView, items: ItemListController?) {
    if (items == null) {
        view.adapter = null
        return
    }
    val current = view.adapter
    if (current is ItemListAdapter && items.adapter === current) {
        return
    }
    val adapter = ItemListAdapter(ViewHolders.viewHolderContainer, null, null)
    items.setAdapter(adapter)
    view.adapter = adapter
}
