/*
 * Keeps saved nested scroll states keyed by adapter position. Only items implementing
 * RecyclerViewStateModel take part. Recycling writes an entry, binding reads it back after the
 * base binding, and a list change drops every entry because old positions may now point at
 * different items.
 */
package app.ui.actions

import android.os.Parcelable
import android.util.SparseArray
import adapters.BindableListAdapter
import app.home.cards.ItemDiffCallback
import views.ViewHolders as SerializerRegistry
import app.adapter.BindableViewHolder
import binding.BindableItem
import ui.targets.RecyclerViewStateModel

/**
 * 항목별 RecyclerView 상태를 저장/복원하는 어댑터
 *
 * 항목이 재활용될 때 상태를 저장하고, 다시 바인딩될 때 복원
 * 목록이 바뀌면 저장한 상태를 모두 비움
 */

class SavedStateListAdapter :
    BindableListAdapter<BindableItem, BindableViewHolder, ItemDiffCallback>(
        ItemDiffCallback(),
        SerializerRegistry.viewHolderContainer,
        null,
        null
    ) {

    /**
     * Lookups for positions never recycled return null, and that null is passed to
     * restoreRecyclerViewState.
     */
    private val savedViewStates = SparseArray<List<Parcelable>?>()

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base class binds the holder first, so the saved state is applied on top of the
        // freshly bound content.
        super.onBindViewHolder(holder, position, payloads)

        // If getItem throws, for example for a stale position, the item counts as absent and
        // nothing is restored.
        val item = try {
            getItem(position)
        } catch (e: Exception) {
            null
        }

        if (item is RecyclerViewStateModel) {
            holder.itemView.let { item.restoreRecyclerViewState(it, savedViewStates[position]) }
        }
    }

    override fun onViewRecycled(holder: BindableViewHolder) {
        // A detached holder reports NO_POSITION (-1); getItem then throws and the catch turns the
        // item into null, so nothing is saved.
        val adapterPosition = holder.absoluteAdapterPosition
        val item = try {
            getItem(adapterPosition)
        } catch (e: Exception) {
            null
        }

        if (item is RecyclerViewStateModel) {
            savedViewStates.put(holder.absoluteAdapterPosition, item.getRecyclerViewState(holder.itemView))
        }

        super.onViewRecycled(holder)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<BindableItem>,
        currentList: MutableList<BindableItem>
    ) {
        // Entries are cleared before delegating because their keys are positions in the previous
        // list.
        savedViewStates.clear()

        super.onCurrentListChanged(previousList, currentList)
    }
}
