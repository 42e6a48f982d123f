package resultcell

import app.analyses.AnalysesDetailResultFragmentCard
import app.analyses.AnalysesOpinionCell
import app.analyses.AnalysesRadarChartCell
import ixvinix.epoxy.SkinConditionBarCell
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel

/*
 * The cells of the analyses result list (AnalysesResultFragment.bindAnalysis), in list order:
 * header, comprehensive opinion, skin condition summary (radar chart), one bar per skin condition,
 * the doctor card and a footer, under the names the screen gives them; each is a cell of the tree.
 */

/** The page of the result pager that lists the result cells. */
typealias AnalysesResultConsultation = AnalysesDetailResultFragmentCard

/** The doctor's comprehensive opinion: the opinion cell with the doctor and the analysis text. */
fun AnalysesResultComprehensiveCell(doctor: AiDoctorUiModel, comprehensiveAnalysis: String): AnalysesOpinionCell =
    AnalysesOpinionCell(doctor, comprehensiveAnalysis)

/** Every skin condition at once: the radar chart cell. */
fun AnalysesResultSkinConditionSummaryCell(skinConditions: List<SkinConditionUiModel>): AnalysesRadarChartCell =
    AnalysesRadarChartCell(skinConditions)

/** One skin condition: the score bar cell (its label, score and explanation); the result list opens nothing on it. */
fun AnalysesResultSkinConditionCell(skinCondition: SkinConditionUiModel): SkinConditionBarCell =
    SkinConditionBarCell(skinCondition) {}

/**
 * The AI doctor card: the opinion cell with the doctor and his descriptions. no evidence beyond
 * AnalysesResultFragment for [onClick] (the tree's doctor card, AnalysesResultBottomCard, takes the
 * other result screen's actions), so it is not bound.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalysesResultDoctorCell(doctor: AiDoctorUiModel?, onClick: () -> Unit): AnalysesOpinionCell =
    AnalysesOpinionCell(doctor, doctor?.descriptions?.joinToString("\n"))
