/*
 * Shows the outcome of a refund account request. An error message is read from the
 * "extra_error_message" saved-state key, empty by default, and isErrorVisible is true only when
 * that message is non-empty. The title bar's back action emits on closeEvents so the screen can
 * close.
 */
package jalvitro.mobile.ui.screen.refund.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.ResourceManager

class AccountResultViewModel(
    savedStateHandle: SavedStateHandle,
    resourceManager: ResourceManager
) : BaseViewModel() {

    val errorMessage: StateFlow<String> = savedStateHandle.getStateFlow(
        "extra_error_message",
        ""
    )

    val isErrorVisible = errorMessage
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            isShowCloseBtn = false,
            isShowHelpBtn = true,
            title = resourceManager.getString(2132017387)
        )
        // The lambda reads closeEvents only when it is invoked, after construction has finished,
        // so the property declared below is set by then.
        onBackEvent = {
            viewModelScope.launch { closeEvents.emit(Unit) }
        }
    }

    /**
     * No replay: a back press while nothing collects is lost.
     */
    val closeEvents = MutableSharedFlow<Unit>()
    val closeEventsFlow = closeEvents.asSharedFlow()

}
