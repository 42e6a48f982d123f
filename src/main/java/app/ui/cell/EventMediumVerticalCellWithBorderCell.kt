/*
 * Describes a medium vertical event card with border and landmark flags as a bindable,
 * impression-tracked item keyed by its event id. The secondary constructor adapts a five-argument
 * call form to the primary one, leaving both flags and the attribution keys at their defaults.
 */
package app.ui.cell

import binding.BindableItem
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

data class EventMediumVerticalCellWithBorderCell(
    val item: EventContentModel,
    val onClick: (EventContentModel) -> Unit,
    val isBorder: Boolean = true,
    val hasLandMark : Boolean = true,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {
    /**
     * Public copy of item.eventId, taken at construction and returned as the model id.
     */
    val eventId: Long = item.eventId

    /**
     * The map's per-hospital event cells (HospitalMapContentLoader): [clickHospital] has no slot on
     * this cell; [actionCallback] (EventCardClickAction) is the scrap/click action.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        eventContent: EventContentModel,
        clickFn: (EventContentModel) -> Unit,
        accessFn: Boolean,
        clickHospital: ((Any?) -> Unit)?,
        actionCallback: Function0<*>,
    ) : this(item = eventContent, onClick = clickFn, hasAccessToken = accessFn, onClickScrap = { actionCallback.invoke() })

    /**
     * Two cells for the same event report the same id, whatever their other fields hold.
     */
    override fun getModelId(): Long = eventId

    override val impressionProperty get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558819

    override fun requireExecutePendingBindings(): Boolean = false
}
