/*
 * Records the chosen event and its products in receiptRequest, then publishes the full product
 * list to selectedSalesProducts.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import kotlinx.coroutines.flow.update

internal class SetSalesProductsLambda(
    private val viewModel: LanleVexViewModel,
    private val salesProducts: List<SalesProductTemplate>,
    private val eventReview: LanleVexType.EventReview
) {
    suspend operator fun invoke() {
        viewModel.receiptRequest.update {
            it.copy(
                salesEventId = eventReview.id,
                salesProductIds = salesProducts.map(SalesProductTemplate::id)
            )
        }
        // This emission comes after the update, so receiptRequest already holds the matching ids.
        // An empty list leaves salesProductIds empty, which reviewEnabled rejects for event
        // reviews.
        viewModel.selectedSalesProducts.emit(salesProducts)
    }
}
