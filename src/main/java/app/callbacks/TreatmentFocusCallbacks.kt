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
