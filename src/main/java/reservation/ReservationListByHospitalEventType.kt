package reservation

/**
 * Events of the reservations-by-hospital list; the click handler branches on the ordinal:
 * CALL_PHONE carries the HospitalContent to dial, SHOW_HOSPITAL_MAP the HospitalTemplate to show.
 */
enum class ReservationListByHospitalEventType {
    CALL_PHONE,
    SHOW_HOSPITAL_MAP,
}
