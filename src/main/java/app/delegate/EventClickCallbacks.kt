package app.delegate

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Event tap and scrap tap of the cells in one home section. */
class EventClickCallbacks(
    val onEventClick: (EventContentModel) -> Unit,
    val onEventScrapClick: (EventContentModel) -> Unit
)
