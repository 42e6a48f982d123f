package app.callbacks

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Callbacks of the treatment-focus section; getTreatmentEvents loads one treatment's events. */
class TreatmentFocusCallbacks(
    val onTitleClick: (Any?) -> Unit,
    val onTvFocusItemClick: (Any?) -> Unit,
    val onTreatmentEventClick: (EventContentModel) -> Unit,
    val onTreatmentScrap: (EventContentModel) -> Unit,
    val getTreatmentEvents: suspend (Long) -> List<EventContentModel>
)
{
    /**
     * The home view model's click action for the section's event cards (DynamicModelActionLambda
     * kind 11), set by HomeViewModel before the presenter is built; null until then.
     */
    var onEventCardClick: ((Any?) -> Unit)? = null
}
