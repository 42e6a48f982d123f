/*
 * Exposes a bottom sheet's title and image resource as state flows backed by saved state, so
 * values stored under these keys survive process recreation.
 */
package app.provider

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.ui.AppViewModel

class BottomSheetViewModel(
    savedStateHandle: SavedStateHandle
): AppViewModel() {

    val state = MutableSharedFlow<BottomSheetState>().asSharedFlow()

    /**
     * getStateFlow keeps tracking the key, so later writes to the handle also update this flow.
     */
    val title = savedStateHandle.getStateFlow( key = "bottom_sheet_title", initialValue = "")

     val imageRes = savedStateHandle.getStateFlow( key = "bottom_sheet_resource", initialValue = 2131231618)


}
