/*
 * Fetches the member summary and puts it into summaryState only on success; a failure keeps the
 * earlier value.
 */
package reservation

import kotlinx.coroutines.flow.update

internal class LoadSummaryAction(
    private val viewModel: ReservationDetailViewModel,
) {
    suspend fun execute() {
        val result = viewModel.getSummaryUseCase.fetchMemberSummary()
        result.onSuccess { payload ->
            viewModel.summaryState.update { payload }
        }
    }
}
