/*
 * Emits the given analysis model on the view model's analysis events flow and suspends while that
 * emit suspends. A null model emits nothing.
 */
package app.ixvinix.async

import app.ixvinix.async.IxviNixMainViewModel as HospitalQueryState

import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel

internal class PublishAnalysisCoroutine(
    private val model: AnalysisScreenUiModel?,
    private val viewModel: HospitalQueryState
) {

    suspend fun run() {
        if (model != null) {
            viewModel.analysisEvents.emit(model)
        }
    }
}
