package reservation

/**
 * Kind of a [ReservationMakeEvent] the reservation-making screen handles: step changes, scrolls
 * to a section, and the screens to open after a reservation is made or changed.
 */
enum class ReservationMakeEventType {
    NEXT_STEP,
    PREVIOUS_STEP,
    SCROLL_TO_CALENDAR,
    SCROLL_TO_TIMESCHEDULE,
    SCROLL_TO_RESERVABLE_TICKETS,
    NAVIGATE_RESERVATION_SUCCESS,
    NAVIGATE_RESERVATION_CHANGED_SUCCESS,
}
