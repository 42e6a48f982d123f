package app.ui.cell

import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * parentsIndex and isLastItem have no defaults here, unlike ConsultationEventCell, so callers must
 * pass both.
 */
data class EventLargeVerticalCell(
    private val parentsIndex: Int,
    private val item: EventContentModel,
    private val isLastItem: Boolean,
    val onClick: (EventContentModel) -> Unit,
    val lottieAnim: Boolean? = true,
    private val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {

    /**
     * No model id, although the item carries an eventId.
     */
    override fun getModelId(): Long? = null
    override val impressionProperty: AttributionProperty
        get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558816

    override fun requireExecutePendingBindings(): Boolean = false
}
