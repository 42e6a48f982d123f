package app.home.cards

import app.callbacks.TreatmentFocusCallbacks
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Loads one treatment's events for the treatment-focus cards (TreatmentFocusPresenter.buildEventCards). */
val TreatmentFocusCallbacks.contentLoader: suspend (Long) -> List<EventContentModel>
    get() = getTreatmentEvents
