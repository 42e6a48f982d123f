/*
 * Describes one event card for a horizontal list as a bindable, impression-tracked item. Its click
 * and scrap actions are LambdaDispatcher and ClickActionLambda objects rather than plain function
 * types, and it returns fixed binding and layout ids.
 */
package app.ui.cell

import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.bottomsheet.ClickActionLambda
import app.listsheet.LambdaDispatcher
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * lottieAnim defaults to true and attributionKeys to null when left out.
 */
data class DynamicHorizontalEventCell(
    val item: EventContentModel,
    val onClick: LambdaDispatcher,
    val lottieAnim: Boolean? = true,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: ClickActionLambda
) : BindableItem, ImpressionTrackable {

    override fun getModelId(): Long? = null
    override val impressionProperty: AttributionProperty
        get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558813

    override fun requireExecutePendingBindings(): Boolean = false
}
