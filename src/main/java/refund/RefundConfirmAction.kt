package refund

import androidx.lifecycle.viewModelScope
import app.refund.RefundSubmitter
import app.refund.RefundViewModel
import kotlinx.coroutines.launch

/**
 * Confirm callback of the refund screen's dialogs (YsCashRefundApplyBinding builds kind 0 for the
 * "no refundable cash left" two-button dialog): kind 0 submits the refund request through
 * [RefundSubmitter] on the view model's scope.
 */
class RefundConfirmAction(private val viewModel: RefundViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // kind 0 is the only one built (YsCashRefundApplyBinding); no evidence of others.
            else -> viewModel.viewModelScope.launch { RefundSubmitter(viewModel).submit() }
        }
    }
}
