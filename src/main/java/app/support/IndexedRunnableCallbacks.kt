package app.support

import app.holder.CardCallbacks

/**
 * The handler of a home card's callbacks (IndexedRunnable kind 27, the counselling controller's
 * card tap): the first of the three callbacks, the card-click slot (TreatmentCounsellingBuilder's
 * _onCounsellingCardClick), as HomeHospitalSection's callback exposes its own handler.
 */
internal val CardCallbacks<*, *, *>.handler: Any?
    get() = first
