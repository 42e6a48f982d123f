package receipt

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The receipt review screen's text-review click (FragmentReceiptReveiwBinding source 1) as a coroutine block:
 * when the member may write a review, [LanleVexViewModel.textReviewEvent] fires; otherwise the
 * reason is shown.
 */
class ReceiptTextClickAction(
    private val viewModel: LanleVexViewModel,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val action: suspend () -> Unit = {
            viewModel.checkWriteable()
                .onSuccess { viewModel.textReviewEvent.emit(Unit) }
                .onFailure { viewModel.showAlert(it.message ?: viewModel.resourceProvider.getString(2132017561)) }
        }
        return action.startCoroutineUninterceptedOrReturn(continuation)
    }
}
