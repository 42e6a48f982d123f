package app.ui.cell

import binding.BindableItem
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * Not ImpressionTrackable, so this cell has no attribution keys or impression property.
 */
data class EventAnalysesRecommendCell(
    val item: EventContentModel,
    private val hasAccessToken: Boolean,
    val onClickScrap: (Boolean) -> Unit,
    val onClickEvent: (EventContentModel) -> Unit,
) : BindableItem {

    /** The scrap animation plays only for a signed-in user (a guest's scrap tap goes to login). */
    val scrapAnimationEnabled: Boolean get() = hasAccessToken

    /** A scrap tap hands the flipped scrap state to [onClickScrap]. */
    val scrapListener: () -> Unit get() = { onClickScrap(!item.isScrapState.value) }

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558789

    override fun requireExecutePendingBindings(): Boolean = false
}
