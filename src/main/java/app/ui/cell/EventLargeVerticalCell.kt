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
    val item: EventContentModel,
    val isLastItem: Boolean,
    val onClick: (EventContentModel) -> Unit,
    val lottieAnim: Boolean? = true,
    val hasAccessToken: Boolean,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {

    /**
     * No model id, although the item carries an eventId.
     */
    override fun getModelId(): Long? = null

    /**
     * The call form of the skin-log loaders (app.viewmodel2.EventListLoader): [defaults] is the
     * bit mask of the arguments left at their defaults (16 = lottieAnim, 64 = attributionKeys);
     * [onClickScrap] is the scrap action bound to the event.
     */
    constructor(
        parentsIndex: Int,
        item: EventContentModel,
        isLastItem: Boolean,
        onClick: (EventContentModel) -> Unit,
        lottieAnim: Boolean?,
        hasAccessToken: Boolean,
        onClickScrap: Function0<*>,
        defaults: Int,
    ) : this(
        parentsIndex, item, isLastItem, onClick,
        if (defaults and 16 != 0) true else lottieAnim,
        hasAccessToken, null, { onClickScrap.invoke() }
    )

    /** The event this cell shows (ActionDispatcher kind 19 reads it). */
    val content: EventContentModel get() = item
    override val impressionProperty: AttributionProperty
        get() = item.impressionProperty

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = 2131558816

    override fun requireExecutePendingBindings(): Boolean = false
}
