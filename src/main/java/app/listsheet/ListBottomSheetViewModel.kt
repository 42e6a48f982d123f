/*
 * Holds the sheet's rows, restored from saved state, and the last clicked row.
 */
package app.listsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.list.ItemListController
import app.ui.AppViewModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

class ListBottomSheetViewModel(savedStateHandle: SavedStateHandle) : AppViewModel(){

    val itemCache = ItemListController()

    val items = savedStateHandle.getLiveData<List<ListBottomSheetItem>>("bottom_sheet_list")
    val selectedItem = MutableLiveData<ListBottomSheetItem>()


    init {
        // Runs only if rows were already saved; each then reports its click to selectedItem and
        // joins the cache.
        items.value?.let { items ->
            itemCache.items.also{ items.forEach{
                it.onClick = { selectedItem.value = it }
            }}.addAll(items)
        }
    }
}
