/*
 * Fetches an analysis report by id, passes a successful result to the callback, and on failure
 * logs and shows a one-button error dialog.
 */
package app.analysis

import app.callback.ResultCallback
import app.logging.Logger2
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel

suspend fun LoadAnalysisCoroutine(
    viewModel: BrisaVelViewModel,
    id: Long,
    onSuccess: ResultCallback
) {
    val result = viewModel.getAnalysisReportUseCase.fetchReport(id)
    if (result.isSuccess) {
        onSuccess.invoke(result.getOrThrow() as AnalysisScreenUiModel)
    }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        Logger2.e()
        viewModel.showOneButtonDialog(
            title = null,
            message = viewModel.resourceManager.getString(R.string.common_error),
            confirm = null,
            onConfirm = ResultActionDispatcher(viewModel, 4)
        )
    }
}
