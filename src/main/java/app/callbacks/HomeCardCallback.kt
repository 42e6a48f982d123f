package app.callbacks

import app.handler.SectionCallbacks
import app.ui.actions.HomeEventHandler
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * The callbacks of the home hospitals-by-place section (app.home.cards.HomeHospitalSection), read
 * from the six SectionCallbacks slots HomeViewModel fills for it: title, location, hospital,
 * before-login, events-updated and the hospital events loader (HospitalByPlaceBuilder's order).
 */
class HomeCardCallback(
    private val onTitleClick: (Any?) -> Unit,
    private val onLocationClick: (Any?) -> Unit,
    /** A hospital cell or card tap. */
    val onAttributeListener: (HospitalContent) -> Unit,
    /**
     * The before-login handler: CallbackDispatcher kind 5 hands it the tapped flow's key,
     * IndexedRunnable kind 26 the section's card.
     */
    val handler: (Any?) -> Unit,
    private val onEventsUpdated: (Any?) -> Unit,
    /** Loads the event cells of one hospital (by its id). */
    val onEventCellLoader: suspend (Long) -> List<EventXLargeHorizontalCell>,
) {

    /** A section event: choosing the location goes to the location slot. */
    fun onEvent(event: HomeEventHandler.Event) {
        when (event) {
            HomeEventHandler.Event.OnSelectLocation -> onLocationClick(event)
        }
    }

    /** The location tab's on-boarding button: also asks for the location. */
    fun toggleOnBoardingClick() = onEvent(HomeEventHandler.Event.OnSelectLocation)

    /** The section title tap. */
    fun onClickHeader() = onTitleClick(null)

    /** The shown cards changed (place tab switch). */
    fun eventsUpdated(value: Any?) = onEventsUpdated(value)

    companion object {
        /**
         * Reads the slots of [callbacks]; [headerTitle] is the section title the events loader keeps
         * for the click log. An empty slot does nothing (the loader then gives no cells).
         */
        @Suppress("UNCHECKED_CAST")
        fun from(callbacks: SectionCallbacks, headerTitle: String): HomeCardCallback {
            val loader = callbacks.sixth as? suspend (Long, String) -> List<EventXLargeHorizontalCell>
            return HomeCardCallback(
                onTitleClick = callbacks.first as? (Any?) -> Unit ?: {},
                onLocationClick = callbacks.second as? (Any?) -> Unit ?: {},
                onAttributeListener = callbacks.third as? (Any?) -> Unit ?: {},
                handler = callbacks.fourth as? (Any?) -> Unit ?: {},
                onEventsUpdated = callbacks.fifth as? (Any?) -> Unit ?: {},
                onEventCellLoader = { hospitalId -> loader?.invoke(hospitalId, headerTitle) ?: emptyList() }
            )
        }
    }
}
