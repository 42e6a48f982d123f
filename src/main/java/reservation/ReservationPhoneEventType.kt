package reservation

/**
 * Events of the phone reservation screen; CALL_PHONE carries the current HospitalContent.
 */
enum class ReservationPhoneEventType {
    CALL_PHONE,
}
