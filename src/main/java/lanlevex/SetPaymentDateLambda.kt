/*
 * Stores a chosen payment date in receiptRequest.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import java.time.LocalDate
import kotlinx.coroutines.flow.update

internal class SetPaymentDateLambda(
    private val viewModel: LanleVexViewModel,
    private val paymentDate: LocalDate
) {
    suspend operator fun invoke() {
        // Both fields are written in one update, so the ISO string form and the LocalDate used for
        // display never disagree.
        viewModel.receiptRequest.update { it.copy(paymentDate = paymentDate.toString(), paymentLocalDate = paymentDate) }
    }
}
