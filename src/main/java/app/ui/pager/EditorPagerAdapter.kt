package app.ui.pager

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import adapters.BindableListAdapter
import app.adapter.BindableViewHolder
import app.home.cards.ItemDiffCallback
import binding.BindableItem

/**
 * The photo editor's page adapter (EditorPagerBinding): one data-bound page per photo card, made
 * with the shared row holders and starting with [items]. The page's list manager submits later
 * lists through [submitList]. The tap callbacks start unset; the binding builds a new adapter
 * whenever the pager's one has any of them set.
 */
class EditorPagerAdapter(
    items: List<Any>,
    viewHolderFactory: (ViewGroup, Int) -> BindableViewHolder,
    onTargetViewClick: ((View, BindableItem) -> Unit)?,
    lifecycleOwner: LifecycleOwner?,
) : BindableListAdapter<BindableItem, BindableViewHolder, ItemDiffCallback>(
    ItemDiffCallback(),
    viewHolderFactory,
    onTargetViewClick,
    lifecycleOwner,
) {
    var onDoubleTap: ((Int) -> Unit)? = null
    var onTap: ((Int) -> Unit)? = null
    var onPageSelected: ((Int) -> Unit)? = null

    init {
        submitList(items, null)
    }
}
