/*
 * Sends a single Unit signal into the view model's navigationEvent flow.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

internal class RefreshSignalEmitter(
    private val viewModel: LanleVexViewModel
) {
    suspend fun emit() {
        viewModel.navigationEvent.emit(Unit)
    }
}
