/*
 * Binds the bar-chart result layout for one skin condition. When the cell is created, it maps the
 * condition's score to a color through SkinConditionConfig.
 */
package ixvinix.epoxy

import kotlinx.coroutines.flow.MutableStateFlow
import app.analyses.SkinConditionConfig
import binding.BindableItem
import app.ixvinix.async.AnalysesDetailClick
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel

data class SkinConditionBarCell(
    val skinCondition: SkinConditionUiModel,
    val onClickAnalysesDetail: AnalysesDetailClick,
) : BindableItem {

    /**
     * Seeded once from the score. Later score changes do not reach the flow unless code sets its
     * value.
     */
    val skinConditionColor = MutableStateFlow(SkinConditionConfig.provide(skinCondition.score))

    /**
     * Uses 38 rather than the 53 used by the other items in this package.
     */
    override fun bindingVariableId(): Int? = 38

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_analyses_result_bar_chart

    override fun requireExecutePendingBindings(): Boolean = false
}
