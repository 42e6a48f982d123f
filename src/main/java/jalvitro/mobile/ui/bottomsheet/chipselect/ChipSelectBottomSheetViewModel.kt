/*
 * Reads the title and chip list from the saved state as LiveData and points each chip's onClick at
 * clickLiveData, so a tapped chip is posted there for the sheet to observe.
 */
package jalvitro.mobile.ui.bottomsheet.chipselect

import app.logging.Logger2 as I_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ChipSelectBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val titleState = savedStateHandle.getLiveData<String>("bottom_sheet_title")
    private val chipListState = savedStateHandle.getLiveData<List<FilterTagCell>>("bottom_sheet_list")

    val clickLiveData = MutableLiveData<FilterTagCell>()

    val chipListLiveData = chipListState.apply {
        toString()
        I_2.debug(arrayOf<Any>())
        // Only chips present at creation are rewired, and in place; a list set later keeps its own
        // callbacks.
        value?.forEach { model ->
            model.onClick = { cell -> clickLiveData.value = cell }
        }
    }

}
