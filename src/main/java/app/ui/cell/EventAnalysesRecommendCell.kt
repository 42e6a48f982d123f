package app.ui.cell

import binding.BindableItem
import app.explore.CallbackAdapter
import app.viewmodel2.ScrapClickLambda
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * Not ImpressionTrackable, so this cell has no attribution keys or impression property.
 */
data class EventAnalysesRecommendCell(
    private val item: EventContentModel,
    private val hasAccessToken: Boolean,
    val onClickScrap: ScrapClickLambda,
    val onClickEvent: CallbackAdapter,
) : BindableItem {

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558789

    override fun requireExecutePendingBindings(): Boolean = false
}
