package app.ui.binding

import analysesresult.AnalysesResultViewModel
import app.brisavel.BrisaVelViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import kotlinx.coroutines.flow.StateFlow

/*
 * What BrisaVelBinding (fragment_analyses_result) reads from its two view models: variable 53 is
 * the screen's AnalysesResultViewModel (BaseFragment sets the navigator there), variable 4 the
 * shared analysis model (app.brisavel.BrisaVelViewModel, set by AnalysesResultFragment).
 */

/** The analysis the result header shows: the shared model's screen state. */
val BrisaVelViewModel.analysisScreen: StateFlow<AnalysisScreenUiModel> get() = uiState

/**
 * The result shows once the age count-up has finished; until then the binding shows the loading
 * animation.
 */
val AnalysesResultViewModel.resultVisible: StateFlow<Boolean> get() = ageDisplayed

/**
 * The header's login-checked action icon. No evidence beyond BrisaVelBinding of its target: it opens
 * the doctor chat, the screen's one action that needs the member (through the access dialog).
 */
fun AnalysesResultViewModel.onActionClick() = openDoctorChat()

/**
 * The header's share icon: logs [key] and asks the screen for its share sheet (app.analysis.ShareDialogCollector,
 * which shows app.share.ShareDialogFragment for the fragment this version builds).
 */
fun AnalysesResultViewModel.onShareClick(key: AttributionKeys) = sendOpenLog(key).also { shareEvent.tryEmit(Unit) }
