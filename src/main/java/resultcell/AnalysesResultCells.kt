package resultcell

import app.analyses.AnalysesDetailResultFragmentCard
import app.analyses.AnalysesOpinionCell
import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel

/*
 * The cells of the analyses result list (AnalysesResultFragment.bindAnalysis), in list order:
 * header, comprehensive opinion, skin condition summary (radar chart), one bar per skin condition,
 * the doctor card and a footer.
 */

/** The page of the result pager that lists the result cells. */
typealias AnalysesResultConsultation = AnalysesDetailResultFragmentCard

/** The doctor's comprehensive opinion: the opinion cell with the doctor and the analysis text. */
fun AnalysesResultComprehensiveCell(doctor: AiDoctorUiModel, comprehensiveAnalysis: String): AnalysesOpinionCell =
    AnalysesOpinionCell(doctor, comprehensiveAnalysis)

/** Every skin condition at once (the radar chart cell). */
data class AnalysesResultSkinConditionSummaryCell(
    val skinConditions: List<SkinConditionUiModel>,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int? = BR.viewModel
    override fun layoutId(): Int = R.layout.cell_analyses_result_radar_chart
    override fun requireExecutePendingBindings(): Boolean = false
}

/** One skin condition: its label, score bar and explanation. */
data class AnalysesResultSkinConditionCell(
    val skinCondition: SkinConditionUiModel,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int? = BR.viewModel
    override fun layoutId(): Int = R.layout.card_analyses_result_bar_chart
    override fun requireExecutePendingBindings(): Boolean = false
}

/** The AI doctor card; [onClick] runs for its button. */
data class AnalysesResultDoctorCell(
    val doctor: AiDoctorUiModel?,
    val onClick: () -> Unit,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int? = BR.viewModel
    override fun layoutId(): Int = R.layout.card_analyses_result_bottom
    override fun requireExecutePendingBindings(): Boolean = false
}
