package reservation

/**
 * Bottom sheets the reservation detail screen can open. A reservation that can no longer be
 * changed in the app opens the sheet for calling the hospital instead.
 */
enum class ReservationBottomSheetType {
    CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET,
}
