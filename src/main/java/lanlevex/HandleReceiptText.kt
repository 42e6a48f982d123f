package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

/**
 * The paid price typed into the receipt form (ReceiptWriteActions kind 1, from the 1,000-separator
 * watcher): the digits become the request's payment price, as on focus loss.
 */
internal class HandleReceiptText(
    private val viewModel: LanleVexViewModel,
    private val text: String,
) {
    operator fun invoke() = viewModel.onPriceInputFocusLost(text)
}
