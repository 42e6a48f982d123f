/*
 * Collects the view model's optionsSheetEvent flow with a type-2 ReceiptWriteEventHandler, which
 * takes that handler's options branch.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment

internal class OptionsCollector(
    private val fragment: ReceiptWriteFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.optionsSheetEvent
        val collector = ReceiptWriteEventHandler(fragment, 2)
        flow.collect(collector)
    }
}
