/*
 * Logs the detail-click attribution event, then emits 1 on clickEvents.
 */
package app.analysis

import jalvitro.mobile.domain.attribution.AttributionKeys

suspend fun DetailClickCoroutine(viewModel: BrisaVelViewModel) {
    viewModel.trackEvent(AttributionKeys.LAP_AnalysisResultDetailClick)
    viewModel.clickEvents.emit(1)
}
