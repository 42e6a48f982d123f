/*
 * Holds the sheet's text item, restored from saved state under "bottom_sheet_item", and a LiveData
 * that carries ConfirmResultKind results.
 */
package app.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.AppViewModel

class BottomSheetViewModel(
    savedStateHandle: SavedStateHandle
) : AppViewModel() {

    val updates = MutableLiveData<ConfirmResultKind>()

    val bottomSheetItem: MutableLiveData<String> = savedStateHandle.getLiveData("bottom_sheet_item")
}
