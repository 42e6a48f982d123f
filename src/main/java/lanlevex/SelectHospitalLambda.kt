/*
 * Emits the stored hospital template into selectedHospital when invoked. receiptRequest itself is
 * not changed here.
 */
package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

import jalvitro.mobile.domain.model.template.HospitalTemplate

internal class SelectHospitalLambda(
    private val viewModel: LanleVexViewModel,
    private val template: HospitalTemplate
) {
    suspend operator fun invoke() = viewModel.selectedHospital.emit(template)
}
