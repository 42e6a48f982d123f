package reservation

/**
 * How the mobile reservation screen was opened, passed by name under "extra_booking_type":
 * CREATE starts a new booking for a hospital, UPDATE reschedules an existing reservation.
 */
enum class BookingType {
    CREATE,
    UPDATE,
}
