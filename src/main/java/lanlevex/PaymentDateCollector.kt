/*
 * Collects the view model's paymentDateSheetEvent flow with a type-0 ReceiptWriteEventHandler, so
 * each emission opens the calendar sheet.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment

internal class PaymentDateCollector(
    private val fragment: ReceiptWriteFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.paymentDateSheetEvent
        val collector = ReceiptWriteEventHandler(fragment, 0)
        flow.collect(collector)
    }
}
