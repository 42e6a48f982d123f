/*
 * Builds the tag-filter sheet's state from the list stored under the "bottom_sheet_list"
 * saved-state key. At construction, every tag cell of every item gets a click handler that posts a
 * FilterTagClickEvent to clickEvent. The items are then added to selectedItems, so observers of
 * clickEvent hear about every tag tap.
 */
package jalvitro.mobile.ui.bottomsheet.filter

import adapter.BalloonHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewFilterBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    val selectedItems = BalloonHolder<FilterTagBottomSheetItem>()

    val clickEvent = MutableLiveData<FilterTagClickEvent>()

    val itemsLiveData =
        savedStateHandle.getLiveData<List<FilterTagBottomSheetItem>>("bottom_sheet_list")

    init {
        // If saved state holds no list, no handlers are wired and selectedItems stays empty.
        itemsLiveData.value?.let { items ->

            selectedItems.items.let { listItems ->
                items.forEach { item ->
                    item.cells.currentItems().forEach { tagCell: FilterTagCell ->
                        tagCell.onClick = { tagItem ->
                            clickEvent.value = FilterTagClickEvent(tagItem)
                        }
                    }
                }
                // The handlers are attached before the items are added, so no item reaches
                // selectedItems without its handlers.
                listItems.addAll(items)
            }
        }
    }

}
