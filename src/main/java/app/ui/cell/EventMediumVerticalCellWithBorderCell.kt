package app.ui.cell

import binding.BindableItem
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * isBorder and hasLandMark default to true, so callers must turn them off explicitly.
 */
data class EventMediumVerticalCellWithBorderCell(
    val item: EventContentModel,
    val onClick: (EventContentModel) -> Unit,
    val isBorder: Boolean = true,
    val hasLandMark : Boolean = true,
    private val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {
    val eventId: Long = item.eventId

    /**
     * Model id is the event id, as in EventMediumVerticalCell.
     */
    override fun getModelId(): Long = eventId

    override val impressionProperty get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558819

    override fun requireExecutePendingBindings(): Boolean = false
}
