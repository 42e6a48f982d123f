package reservation

/**
 * Why the reservation screen could not go on. The name heads the message recorded for the crash
 * log before the error dialog is shown.
 */
enum class ReservationErrorType {
    RESERVABLE_TICKET_NOT_FOUND,
    MOBILE_RESERVATION_NOT_AVAIALABLE;

    /** Start of the recorded message, e.g. "RESERVABLE_TICKET_NOT_FOUND: ". */
    val prefix: String get() = "$name: "
}
