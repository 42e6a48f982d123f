/*
 * Collects the view model's hospitalSheetEvent flow with a type-1 ReceiptWriteEventHandler, so
 * each emission opens the hospital search sheet.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment

internal class HospitalCollector(
    private val fragment: ReceiptWriteFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.hospitalSheetEvent
        val collector = ReceiptWriteEventHandler(fragment, 1)
        flow.collect(collector)
    }
}
