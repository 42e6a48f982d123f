/*
 * Routes one incoming value to one of several behaviours, picked by kind, and casts target to the
 * screen object that behaviour expects; a mismatched non-null value or target throws
 * ClassCastException. Kinds 1, 3 and 4 pass a sheet's result to a callback and then dismiss the
 * sheet. Kind 2 and the default branch rebuild a list with one cell's checked flag flipped and
 * push the new list back. Kind 0 only looks up a string and logs.
 */
package app.receipt.upload

import app.list.DiffListManager
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterCodeCell
import jalvitro.mobile.ui.component.common.FilterTagCell
import hospitalfilter.DialogResult
import hospitalfilter.ListOwner
import hospitalfilter.ViewModelOwner
import app.logging.Logger2
import regionfilter.CancelEvent
import regionfilter.OnClickApply
import regionfilter.RegionFilterFragment
import regionfilter.UiEvent
import filtertag.FilterTagBottomSheet
import filtertag.FilterTagBottomSheetViewModel
import filtertag.OnClickConfirm

// Callback shared by several screens; kind selects which behaviour applies to target.
class FilterActionHandler(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes this nullable cast, but a non-null value that is not a
                // String throws.
                @Suppress("UNUSED_VARIABLE") val message = value as String?
                @Suppress("UNUSED_VARIABLE") val viewModel = target as WebViewModel
                viewModel.resourceManager.getString(2132017651)
                Logger2.log()
            }

            // Result of the event-hospital filter sheet
            1 -> {
                // A null result makes this branch do nothing, and the callback gets the data
                // before dismiss runs.
                val result = value as DialogResult?
                if (result != null) {
                    val fragment = target as ViewModelOwner
                    fragment.callback?.onDialogResult(result.data)
                    result.data.toString()
                    Logger2.debug()
                    fragment.dismiss()
                }
            }

            // Toggles the clicked code cell in every section
            2 -> {
                val clickedFilter = value as FilterCodeCell
                val owner = target as ListOwner
                val adapter = owner.itemList
                // Cells are matched with ==, so every cell equal to the clicked one, in any
                // section, is flipped. The new flag comes from clickedFilter.checked rather than
                // from each match, so an unchecked click sets all those matches to checked.
                val newList = adapter.currentList().map { item ->
                    val newFilters = item.filters.map { filter ->
                        if (filter == clickedFilter) filter.copy(checked = !clickedFilter.checked) else filter
                    }
                    EventHospitalFilterBottomSheetItem.withFilters(item, newFilters)
                }
                newList.toString()
                Logger2.debug()
                // A freshly mapped list is submitted, so the list manager compares new instances
                // against the old ones.
                adapter.submitList(newList, null)
            }

            // Region filter: Apply / Cancel
            3 -> {
                val event = value as UiEvent?
                val fragment = target as RegionFilterFragment
                // Any other event, null included, leaves the fragment open.
                if (event is OnClickApply) {
                    fragment.pendingCallback?.onApply(event.list)
                    fragment.dismiss()
                } else if (event == CancelEvent) {
                    fragment.dismiss()
                }
            }

            // Tag filter sheet: confirm
            4 -> {
                // A null confirm does nothing, so the sheet stays open.
                val confirm = value as OnClickConfirm?
                if (confirm != null) {
                    val fragment = target as FilterTagBottomSheet
                    fragment.fragmentComponent?.onConfirm(confirm.item)
                    fragment.dismiss()
                }
            }

            // FilterTagCell toggle inside nested lists
            else -> {
                val clickedTag = value as FilterTagCell
                val viewModel = target as FilterTagBottomSheetViewModel
                val stateFlow = viewModel.bottomSheetListState
                val currentList = stateFlow.value
                // If the state holds null, the safe call ends the chain and neither the state nor
                // selectedTags changes.
                currentList?.map { item ->
                    if (item.id == clickedTag.parentId) {
                        // The matching item gets a new list manager holding the flipped tag, and
                        // its existing one is not changed.
                        val newAdapter = DiffListManager<FilterTagCell>(HashDiffItemCallback())
                        newAdapter.submitList((item.tagStates.currentList() as List<FilterTagCell>).map { tag ->
                            if (tag.id == clickedTag.id) tag.copy(checked = !clickedTag.checked) else tag
                        }, null)
                        newAdapter.dispatchRefresh()
                        item.copy(tagStates = newAdapter)
                    } else {
                        // Items that don't match are copied too, so every element of rebuiltList
                        // is a new instance.
                        item.copy()
                    }
                }?.also { rebuiltList ->
                    stateFlow.value = rebuiltList
                    val adapterSource = viewModel.selectedTags
                    adapterSource.items.apply {
                        clear()
                        addAll(rebuiltList)
                    }
                    rebuiltList.map { item ->
                        (item.tagStates.currentList() as List<FilterTagCell>).map { it.checked }
                    }.toString()
                    Logger2.log()
                    adapterSource.refresh()
                }
            }
        }
    }

}
