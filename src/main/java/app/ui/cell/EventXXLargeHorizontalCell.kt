/*
 * Describes an extra-extra-large horizontal event card for a bindable list: its layout, its
 * binding variable, a model id taken from the event id and impression data taken from the event.
 * Unlike the extra-large cell, attributionKeys is required here and the scrap handler is a
 * ClickActionLambda. Equality and hashing cover all five constructor values.
 */
package app.ui.cell

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.bottomsheet.ClickActionLambda
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.ui.layout.ImpressionTrackable
import binding.BindableItem

class EventXXLargeHorizontalCell(
    val item: EventContentModel,
    val onClick: (EventContentModel) -> Unit,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys,
    val onClickScrap: ClickActionLambda,
) : BindableItem, ImpressionTrackable {
    override fun layoutId(): Int {
        return R.layout.cell_event_xxl_horizontal
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    override val impressionProperty: AttributionProperty get() = item.impressionProperty

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventXXLargeHorizontalCell) return false

        if (item != other.item) return false
        if (onClick != other.onClick) return false
        if (hasAccessToken != other.hasAccessToken) return false
        if (attributionKeys != other.attributionKeys) return false
        return onClickScrap == other.onClickScrap
    }

    /**
     * Follows equals field for field using the 31 multiplier; attributionKeys is non-null here, so
     * it needs no null fallback.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + hasAccessToken.hashCode()
        result = 31 * result + attributionKeys.hashCode()
        result = 31 * result + onClickScrap.hashCode()
        return result
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    /**
     * Cells for the same event share a model id even when their flags or callbacks differ.
     */
    override fun getModelId(): Long = item.eventId

    override fun toString(): String {
        return "EventXXLargeHorizontalCell(item=$item, onClick=$onClick, hasAccessToken=$hasAccessToken, attributionKeys=$attributionKeys, onClickScrap=$onClickScrap)"
    }

}
