/*
 * Turns the list stored under "bottom_sheet_list" into the sheet's rows. Every row gets a click
 * handler, then all rows are added to listItems once, at construction.
 */
package jalvitro.mobile.ui.bottomsheet.list

import adapter.BalloonHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ListBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    val listItems = BalloonHolder<ListBottomSheetItem>()

    val itemsLiveData =
        savedStateHandle.getLiveData<List<ListBottomSheetItem>>("bottom_sheet_list")

    val loadingLiveData = MutableLiveData<Boolean>()
    val selectedItem = MutableLiveData<ListBottomSheetItem>()

    init {
        // With no saved list, listItems stays empty and nothing is wired.
        itemsLiveData.value?.let { items ->

            listItems.items.let { listItems ->
                items.forEach { item ->
                    item.onClick = { selectedItem.value = it; loadingLiveData.value = true }
                }
                listItems.addAll(items)
            }
        }
    }
}
