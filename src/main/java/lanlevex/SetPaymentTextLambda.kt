/*
 * Stores two texts in receiptRequest in one update, firstText as detailText and secondText as
 * detailInputText. Neither field is checked by reviewEnabled.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import kotlinx.coroutines.flow.update

internal class SetPaymentTextLambda(
    private val viewModel: LanleVexViewModel,
    private val firstText: String,
    private val secondText: String
) {
    suspend operator fun invoke() {
        viewModel.receiptRequest.update {
            it.copy(
                detailText = firstText,
                detailInputText = secondText
            )
        }
    }
}
