/*
 * Pairs an event type with an untyped, nullable payload value.
 */
package reservation

data class ReservationListByHospitalEvent(
    val type: ReservationListByHospitalEventType,
    val value: Any?
)
