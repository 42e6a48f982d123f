/*
 * Sends a single Unit signal into the view model's listSheetEvent flow.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

internal class ConfirmSignalEmitter(
    private val viewModel: LanleVexViewModel
) {
    suspend fun emit() {
        viewModel.listSheetEvent.emit(Unit)
    }
}
