/*
 * Holds the info sheet's state: the item passed under "bottom_sheet_item", the point model from
 * GetPointModelUseCase, and title, subtitle and footer text.
 */
package jalvitro.mobile.ui.bottomsheet.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import usecase.GetPointModelUseCase
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem as InfoBottomSheetModel

@HiltViewModel
class InfoBottomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getPointModelUseCase: GetPointModelUseCase
) :
    BaseViewModel() {

    val itemLiveData = savedStateHandle.getLiveData<InfoBottomSheetModel>(
        "bottom_sheet_item"
    )

    /**
     * Eager start subscribes as soon as the view model is built, so a value can arrive before
     * anything observes it. The state reads null until the first emission, and collection ends
     * when viewModelScope is cleared.
     */
    val pointModelState = getPointModelUseCase().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Each of these text fields is a Lazy, so the MutableLiveData starting at an empty string is
     * created on the first .value access.
     */
    val titleState = lazy {
        MutableLiveData("")
    }

    val subtitleState = lazy {
        MutableLiveData("")
    }

    val footerState  = lazy {
        MutableLiveData("")
    }
}
