package receipt

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The receipt review screen's photo-upload click (FragmentReceiptReveiwBinding source 2) as a coroutine block:
 * when the member may write a review, the photo upload is asked for (lanlevex.ConfirmSignalEmitter, the
 * view model's listSheetEvent); otherwise the reason is shown.
 */
class ReceiptUploadClickAction(
    private val viewModel: LanleVexViewModel,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val action: suspend () -> Unit = {
            viewModel.checkWriteable()
                .onSuccess { lanlevex.ConfirmSignalEmitter(viewModel).emit() }
                .onFailure { viewModel.showAlert(it.message ?: viewModel.resourceProvider.getString(2132017561)) }
        }
        return action.startCoroutineUninterceptedOrReturn(continuation)
    }
}
