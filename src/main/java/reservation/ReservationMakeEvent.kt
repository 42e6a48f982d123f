/*
 * Pairs a reservation-making event type with an optional untyped payload.
 */
package reservation

data class ReservationMakeEvent(
    val type: ReservationMakeEventType,
    val value: Any?
)
