/*
 * Describes a medium vertical event card as a bindable, impression-tracked item whose model id is
 * the event's id. Its padding comes from a CardPaddingModel, and its click and scrap actions are
 * passed as action objects.
 */
package app.ui.cell

import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.bottomsheet.ClickActionLambda
import app.ui.actions.DynamicModelActionLambda
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel

data class EventMediumVerticalCell(
    val item: EventContentModel,
    val cardPaddingModel: CardPaddingModel,
    val onClick: DynamicModelActionLambda,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys?,
    val onClickScrap: ClickActionLambda,
) : BindableItem, ImpressionTrackable {

    /**
     * Read once from item at construction. Since item is a val, getModelId keeps returning the
     * same id for this cell.
     */
    private val eventId: Long = item.eventId

    override fun getModelId(): Long =
        eventId

    override val impressionProperty: AttributionProperty
        get() = item.impressionProperty

    override fun bindingVariableId(): Int =
        53

    override fun layoutId(): Int =
        2131558818

    override fun requireExecutePendingBindings(): Boolean =
        false
}
