package reservation

/**
 * Kind of a [ReservationSingleEvent] the reservation screen handles once.
 */
enum class ReservationSingleEventType {
    /** Switch the pager to the event's position. */
    MOVE_TAB,
    /** Show the bottom sheet that confirms a cancellation. */
    SHOW_CANCEL_BOTTOMSHEET,
    /** Navigate to the destination id in the event value. */
    MOVE_ORDER,
    /** Offer to call the hospital of the reservation in the event value. */
    CALL_HOSPITAL,
    /** Offer to dial the hospital of the reservation in the event value directly. */
    DIAL_TO_HOSPITAL,
    /** Show the reservation info bottom sheet. */
    INFO_BOTTOM_SHEET,
}
