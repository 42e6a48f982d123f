/*
 * Replaces receiptRequest.treatmentContents with the given text. Non-event reviews pass validation
 * only when this text is 2 to 30 characters long.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import kotlinx.coroutines.flow.update

internal class SetTreatmentContentsLambda(
    private val viewModel: LanleVexViewModel,
    private val treatmentContents: String
) {
    suspend operator fun invoke() {
        viewModel.receiptRequest.update { it.copy(treatmentContents = treatmentContents) }
    }
}
