/*
 * Passes a reworked value on to the wrapped collector, with the work chosen by kind. Kind 0 takes
 * an IxviNixCategory and emits it paired with copies of the sort items, each marked checked when
 * its type matches the current sort. Any other kind takes Unit and emits a filter bottom sheet
 * item whose tag list marks the tags now selected. Both branches read the view model's states at
 * emit time, so each emission follows the latest selections.
 */
package app.lorvora

import app.list.DiffListManager
import jalvitro.mobile.R
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterStateCollector(
    val collector: FlowCollector<Any?>,
    val viewModel: BrisaVelViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind 0 collector receives anything but a IxviNixCategory.
                val category = value as IxviNixCategory

                val selectedSort: MutableStateFlow<ListBottomSheetItem> =
                    when (category) {
                        // ALL reads sortOrderState and every other category reads
                        // selectedSortState, so the two states can mark different items.
                        IxviNixCategory.ALL -> viewModel.sortOrderState
                        else -> viewModel.selectedSortState // FLAGGED
                    }

                // With OLDEST selected, this gives LATEST unchecked and OLDEST checked; only
                // copies change, and the view model's sortItems stay as they are.
                val items = viewModel.sortItems.map { item: ListBottomSheetItem ->
                    item.copy(
                        isCheck = item.type == selectedSort.value.type
                    )
                }

                collector.emit(
                    category to items
                )
            }
            else -> {
                // Every kind other than 0 expects Unit, and any other value makes this cast throw.
                value as Unit
                // A tag copy is checked when some selected tag has the same id.
                val updatedTags = viewModel.filterTags.map { tag: FilterTagCell ->
                    tag.copy(
                        checked = viewModel.selectedTagsState.value.any { it.id == tag.id }
                    )
                }

                // A new list manager is made for each emission and is filled before it is emitted.
                val adapter = DiffListManager(HashDiffItemCallback<FilterTagCell>()).apply {
                    submitList(updatedTags, null)
                }

                collector.emit(
                    FilterTagBottomSheetItem(
                        id = 100L,
                        titleRes = R.string.skin_log_image_type_filter,
                        tagStates = adapter
                    )
                )
            }
        }
    }
}
