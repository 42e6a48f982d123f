/*
 * Cell that hands a list of skin conditions, imported under the alias RadarChartItem, to the radar
 * chart layout through BR.viewModel.
 */
package app.analyses

import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel as RadarChartItem

data class AnalysesRadarChartCell(
    val radarItems: List<RadarChartItem>
) : BindableItem {

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.cell_analyses_result_radar_chart

    override fun requireExecutePendingBindings(): Boolean = false
}
