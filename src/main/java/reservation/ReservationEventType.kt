package reservation

/**
 * What a reservation screen asks its fragment to do with a [ReservationEvent].
 */
enum class ReservationEventType {
    NAVIGATE_TO_HOME_EVENT,
    NAVIGATE_TO_RESERVATION_LIST_EVENT,
    CLICK_SHOW_DETAIL_EVENT,
}
