/*
 * Keeps the sheet's text in textState and reads its item from the saved-state entry
 * bottom_sheet_item as LiveData.
 */
package jalvitro.mobile.ui.bottomsheet.text

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.ui.screen.base.BaseViewModel

class TextBottomViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val textState = MutableLiveData<String?>()

    val itemState = savedStateHandle.getLiveData<Any?>("bottom_sheet_item")
}
