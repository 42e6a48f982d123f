/*
 * Holds the filter sheet's list controller and, at construction, refills it from saved state after
 * wiring each restored tag cell's click to a filter handler.
 */
package filtertag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.list.ItemListController
import app.ui.AppViewModel
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell

class FilterTagBottomSheetViewModel(savedStateHandle: SavedStateHandle): AppViewModel() {
    val selectedTags = ItemListController()

    val tagsLiveData: MutableLiveData<List<FilterTagBottomSheetItem>> = MutableLiveData()
    val bottomSheetListState = savedStateHandle.getLiveData<List<FilterTagBottomSheetItem>>(
        "bottom_sheet_list"
    ).apply {
        // Runs only if saved state already has a list; otherwise the controller stays empty.
        value?.let {
            val tagList = selectedTags.items
            // The cast throws if any cell is not a FilterTagCell.
            it.forEach { filterTagSheetItems ->
                filterTagSheetItems.tagStates.currentList().forEach { cells ->
                    (cells as FilterTagCell).onClick = { app.receipt.upload.FilterActionHandler(this@FilterTagBottomSheetViewModel, 5)(it)
                    }
                }
            }
            tagList.addAll(it)
        }
    }
}
