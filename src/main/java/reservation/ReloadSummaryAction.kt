/*
 * Fetches the member summary and writes it into hospitalInfo only on success; a failure leaves it
 * unchanged.
 */
package reservation

import kotlinx.coroutines.flow.update

internal class ReloadSummaryAction(
    private val viewModel: ReservationInputViewModel,
) {
    suspend fun execute() {
        val result = viewModel.getSummaryUseCase.fetchMemberSummary()
        result.onSuccess { payload ->
            viewModel.hospitalInfo.update { payload }
        }
    }
}
