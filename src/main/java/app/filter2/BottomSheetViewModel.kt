/*
 * Holds the filter cells kept in saved state under "bottom_sheet_list" and turns a click on any of
 * them into a new OnClickItem in selectedItem, which the sheet fragment observes.
 */
package app.filter2

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.filter.OnClickItem
import app.status.FilterChipListener
import app.ui.AppViewModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import app.logging.Logger2

class BottomSheetViewModel(savedStateHandle: SavedStateHandle) : AppViewModel(), FilterChipListener {

    val selectedItem = MutableLiveData<OnClickItem>()

    val cellList: MutableLiveData<List<FilterTagCell>>

    init {
        savedStateHandle.getLiveData<String>("bottom_sheet_title")
        val listLiveData: MutableLiveData<List<FilterTagCell>> =
            savedStateHandle.getLiveData<List<FilterTagCell>>("bottom_sheet_list")
        listLiveData.toString()
        Logger2.log(arrayOf<Any?>())
        // Only cells present at construction get a click handler; a list stored later stays
        // unwired, and an absent list wires nothing.
        listLiveData.value?.let { items ->
            items.forEach { it.onClick = { model -> onClickChip(model) } }
        }
        cellList = listLiveData
    }

    override fun onClickChip(model: Parcelable) {
        // Expects a FilterTagCell; any other model makes the cast throw.
        selectedItem.value = OnClickItem(model as FilterTagCell)
    }
}
