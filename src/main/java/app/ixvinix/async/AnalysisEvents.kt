package app.ixvinix.async

import app.brisavel.BrisaVelViewModel
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import kotlinx.coroutines.flow.Flow

/**
 * The reports of finished analyses, one per analysis ([BrisaVelViewModel.brisaVelResult]), as
 * ObserveAnalysisEventsCoroutine collects them (each one is stored, then the result screen opens).
 */
internal val BrisaVelViewModel.analysisEvents: Flow<AnalysisScreenUiModel>
    get() = brisaVelResult
