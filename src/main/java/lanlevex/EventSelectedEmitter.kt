/*
 * Emits the event review's id paired with the given sales products into the view model's
 * infoSheetEvent flow. Both values are fixed at construction, so every call emits the same pair.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.template.SalesProductTemplate

internal class EventSelectedEmitter(
    private val viewModel: LanleVexViewModel,
    private val eventReview: LanleVexType.EventReview,
    private val salesProducts: List<SalesProductTemplate>
) {
    suspend fun emit() {
        viewModel.infoSheetEvent.emit(Pair(eventReview.id, salesProducts))
    }
}
