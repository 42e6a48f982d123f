/*
 * Wraps one skin condition as a bindable list item that inflates the bar chart card layout, is
 * bound under BR.viewModel and has no stable model id.
 */
package app.analyses

import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel
import kotlinx.coroutines.flow.MutableStateFlow

data class AnalysesBarChartCard(
    val skinCondition: SkinConditionUiModel
) : BindableItem {
    /**
     * Seeded once, at construction, through normalizeForBar; as a body property it is left out of
     * the data-class equals and copy.
     */
    val scoreState = MutableStateFlow(BarChartScore.normalizeForBar(skinCondition.score))

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_bar_chart_card

    override fun requireExecutePendingBindings(): Boolean = false
}
