package app.consultation.viewmodel

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel

/**
 * Tracks the review click and emits [model] to the view model's click events.
 */
suspend fun emitConsultationClick(viewModel: ConsultationListViewModel, model: ConsultationUiModel) {
    // Tracked before emitting, so the click is recorded even if emit suspends or is cancelled.
    viewModel.trackAttributionSession(AttributionKeys.MY_WriteReviewClickAtConsultList)
    viewModel.clickEvents.emit(model)
}
