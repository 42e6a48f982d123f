/*
 * Writes a chosen hospital, or no hospital, into the shared receiptRequest state flow through an
 * atomic update.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import jalvitro.mobile.domain.model.template.HospitalTemplate
import kotlinx.coroutines.flow.update

internal class HospitalSelectLambda(
    private val viewModel: LanleVexViewModel
) {
    suspend operator fun invoke(hospitalTemplate: HospitalTemplate?) {
        viewModel.receiptRequest.update { receiptRequest ->
            receiptRequest.copy(
                hospitalId = hospitalTemplate?.id ?: -1L,
                hospitalName = hospitalTemplate?.name
            )
        }
    }
}
