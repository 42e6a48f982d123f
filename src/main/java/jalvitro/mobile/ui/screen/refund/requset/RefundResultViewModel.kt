/*
 * Exposes a refund outcome, passed in as saved-state arguments, as state flows for a result
 * screen. The amount, fee, expected refund and error message come from SavedStateHandle keys, each
 * defaulting to an empty string. hasError and amountText are derived from them and collected
 * eagerly in viewModelScope. The title bar picks a success or failure title once, at construction,
 * and turns a back press into an emission on resultEventFlow.
 */
package jalvitro.mobile.ui.screen.refund.requset

import kotlinx.coroutines.flow.SharingStarted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import resource.ResourceManager

class RefundResultViewModel(
    savedStateHandle: SavedStateHandle,
    resourceManager: ResourceManager
) : BaseViewModel() {

    val refundAmount: StateFlow<String> = savedStateHandle.getStateFlow("extra_refund_amount", "")

    val refundFee: StateFlow<String> = savedStateHandle.getStateFlow("extra_refund_fee", "")

    val expectedRefund: StateFlow<String> = savedStateHandle.getStateFlow("extra_refund_expected", "")

    val errorMessage: StateFlow<String> = savedStateHandle.getStateFlow("extra_error_message", "")

    /**
     * An empty message, including the missing-key default, counts as success; the value stays
     * false until the mapping first emits.
     */
    val hasError: StateFlow<Boolean> = errorMessage
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val titleBar: TitleBarModel = TitleBarModel().apply {
        init(
            isVisibleCloseButton = false,
            isVisibleHelpButton = true,
            titleText = resourceManager.getString(
                // a non-empty error message in the arguments means the refund failed
                if (savedStateHandle.get<String>("extra_error_message")?.isNotEmpty() == true) {
                    R.string.page_title_request_refund_fail
                } else {
                    R.string.page_title_request_refund_success
                }
            )
        )
        // The lambda reads _resultEvents only when back is pressed, after construction has
        // finished, so declaring that field further down works; with no collector subscribed, the
        // emitted event is dropped.
        onBackEvent = { viewModelScope.launch { _resultEvents.emit(Unit) } }
    }
    /**
     * The raw argument is inserted into the with_won string as is, with no number formatting; for
     * example, "12,000" is placed unchanged.
     */
    val amountText: StateFlow<String> = refundAmount
        .map { resourceManager.getString(R.string.with_won, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val feeText: StateFlow<String> = hasError
        .map {
            resourceManager.getString(
                if (it) R.string.page_title_request_refund_fail else R.string.page_title_request_refund_success
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _resultEvents = MutableSharedFlow<Unit>()
    val resultEventFlow: SharedFlow<Unit> = _resultEvents.asSharedFlow()
}
