/*
 * Holds the refund result screen's state: saved-state keys are read as StateFlows, then turned
 * into an error flag, a formatted amount and a message text. Derived flows start eagerly in
 * viewModelScope, so they are computed as soon as the view model is built, even before anyone
 * subscribes. The title bar's back action emits Unit on events, and screens observe it through the
 * read-only eventsFlow. The annotated fields at the end give the same flows the names the layout
 * binding reads.
 */
package app.refund

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.flow.ErrorMessageMapper
import app.ui.AppViewModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RefundResultViewModel(
    savedStateHandle: SavedStateHandle,
    resourceManager: LocalizedStringResolver
) : AppViewModel() {

    val refundAmount: StateFlow<String>
    /**
     * getStateFlow tracks later writes to the key, and each of these flows holds "" while its key
     * is missing.
     */
    val refundFee = savedStateHandle.getStateFlow("extra_refund_fee", "")
    val expectedRefund = savedStateHandle.getStateFlow("extra_refund_expected", "")
    val extraErrorMessage = savedStateHandle.getStateFlow("extra_error_message", "")
    val hasError: StateFlow<Boolean>
    val titleBarModel: TitleBarModel
    val amountText: StateFlow<String>
    val messageText: StateFlow<String>
    val events: MutableSharedFlow<Unit>
    val eventsFlow: SharedFlow<Unit>

    init {
        // refundAmount
        val initialAmount = ""
        val key = "extra_refund_amount"
        // Eagerly starts collecting at once and keeps collecting until viewModelScope is
        // cancelled.
        val policy2 = SharingStarted.Eagerly
        refundAmount = savedStateHandle.getStateFlow(key, initialAmount)

        // Holds false until ErrorMessageMapper first emits a value.
        hasError = ErrorMessageMapper(
            extraErrorMessage,
            3
        ).stateIn(
            viewModelScope,
            policy2,
            false
        )

        // The title is chosen once, from the message saved at construction, so a later change to
        // the key does not change the title. For example, a missing or "" message picks the second
        // resource, and "Timeout" picks the first.
        val errorMessage = savedStateHandle.get<String>("extra_error_message")
        val hasPos = false
        val hasNeg = false
        val strRes = if (errorMessage != null && errorMessage.length > 0) {
            2132017439
        } else {
            2132017437
        }
        val negRes = 0
        val posRes = 0
        titleBarModel = TitleBarModel().also { model ->
            model.init(
                hasPos,
                hasNeg,
                true,
                resourceManager.getString(strRes),
                negRes,
                posRes
            )
            // emit is a suspend call, so the back action launches a coroutine in viewModelScope to
            // run it.
            model.onBackEvent = {
                viewModelScope.launch { ViewModelEventEmitter(this@RefundResultViewModel)() }
            }
        }

        // Holds "" until the first formatted amount arrives, and updates each time refundAmount
        // changes.
        amountText = ReviewResponseMapper(refundAmount, resourceManager, 0).stateIn(
            viewModelScope,
            policy2,
            ""
        )

        messageText = ReviewResponseMapper(hasError, resourceManager, 1).stateIn(
            viewModelScope,
            policy2,
            ""
        )

        // With no replay and no buffer, an emit made while nothing collects is dropped, and with
        // collectors it suspends until each of them takes the value.
        events = MutableSharedFlow()

        eventsFlow = events.asSharedFlow()
    }

    // The names fragment_refund_result's binding (FragmentRefundResultBinding) reads; declared after init so
    // the flows built there exist.
    /** The saved error message, shown as the failure reason. */
    @JvmField val reason: StateFlow<String> = extraErrorMessage
    /** The refund amount as saved, set on the confirm button. */
    @JvmField val totalPayment: StateFlow<String> = refundAmount
    /** The message for the result (success or failure). */
    @JvmField val subtitle: StateFlow<String> = messageText
    /** Whether the refund failed. */
    @JvmField val errorState: StateFlow<Boolean> = hasError
    /** The formatted refund amount. */
    @JvmField val totalRefundAmount: StateFlow<String> = amountText
}
