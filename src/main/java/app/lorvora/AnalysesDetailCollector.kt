/*
 * Relays each UI model from the view model's filter-state flow into the fragment's analysis view
 * model with isNeedSave cleared, then posts a DefaultMoveAction.
 */
package app.lorvora

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment

internal class AnalysesDetailCollector(
    private val viewModel: BrisaVelViewModel,
    private val fragment: TimelineListFragment
) {
    suspend fun collect() {
        // A non-AnalysisScreenUiModel emission throws ClassCastException and ends collection.
        viewModel.frayFilterState.collect { uiState -> uiState as AnalysisScreenUiModel
            ((fragment.analysisViewModel.value as app.brisavel.BrisaVelViewModel).updateUiModel(uiState.copy(
                common = uiState.common.copy(isNeedSave = false)
            )))
            EventBus.post(DefaultMoveAction(null))
        }
    }
}
