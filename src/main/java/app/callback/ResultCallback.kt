package app.callback

import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

/**
 * Success callback of a report load over one owner; [kind] picks the job of each construction site.
 */
class ResultCallback(private val owner: Any, private val kind: Int) : (AnalysisScreenUiModel) -> Unit {
    override fun invoke(model: AnalysisScreenUiModel) {
        when (kind) {
            // ResultFlowCollector: the report reloaded by analysisId is bound to the result screen,
            // as the collector does itself when there is no id.
            11 -> (owner as AnalysesResultFragment).bindAnalysis(model)
            else -> Unit
        }
    }
}
