/*
 * Parses price text into receiptRequest.paymentPrice.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import kotlinx.coroutines.flow.update

internal class SetPaymentPriceLambda(
    private val viewModel: LanleVexViewModel,
    private val priceText: String?
) {
    suspend operator fun invoke() {
        viewModel.receiptRequest.update {
            // Null or empty text clears the price to null. Commas are stripped, so "12,500"
            // becomes 12500. Any other non-digit text makes toLong throw NumberFormatException.
            it.copy(paymentPrice = priceText?.takeIf(String::isNotEmpty)?.replace(",", "")?.toLong())
        }
    }
}
