package app.analyses

import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R

/**
 * Equality compares radarItems element by element.
 */
data class AnalysesRadarChartCell(
    val radarItems: List<RadarChartItem>
) : BindableItem {

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_radar_chart_cell

    override fun requireExecutePendingBindings(): Boolean = false
}
