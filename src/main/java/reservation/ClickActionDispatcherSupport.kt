package reservation

import ai.analysis.inputage.AgeInputViewModel
import analysesresult.AnalysesResultViewModel
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel

/** The age input's submit (ClickActionDispatcher kind 17): the entered age is checked and taken. */
internal fun AgeInputViewModel.submit() = submitAgeIfValid()

/**
 * A newly loaded analysis was bound to the result screen (ClickActionDispatcher kind 11): its age
 * counts up again from the start, so the finished flag of the last one is cleared.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AnalysesResultViewModel.onAnalysisLoaded(data: AnalysisScreenUiModel) {
    ageDisplayed.value = false
}
