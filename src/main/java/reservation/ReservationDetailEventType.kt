package reservation

/**
 * Kind of a [ReservationDetailEvent]: the detail screen sends one only to show the bottom sheet
 * saying the reservation cannot be changed.
 */
enum class ReservationDetailEventType {
    CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET,
}
