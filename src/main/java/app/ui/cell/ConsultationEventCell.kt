/*
 * Describes one consultation event card as a bindable, impression-tracked list item. It carries
 * the event, its click and scrap callbacks and display flags, and gives the binding layer a fixed
 * variable id and layout id.
 */
package app.ui.cell

import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

data class ConsultationEventCell(
    private val parentsIndex: Int = 0,
    val item: EventContentModel,
    val isLastItem: Boolean = true,
    val onClick: (EventContentModel) -> Unit,
    val lottieAnim: Boolean? = true,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {

    override fun getModelId(): Long? = null
    /**
     * Delegates to the event, so the tracked impression always matches the shown item.
     */
    override val impressionProperty: AttributionProperty
        get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558817

    override fun requireExecutePendingBindings(): Boolean = false
}
