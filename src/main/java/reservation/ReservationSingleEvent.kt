/*
 * A one-shot event carrying a type, a list position and an optional value.
 */
package reservation

data class ReservationSingleEvent(
    val type: ReservationSingleEventType,
    val position: Int,
    val value: Any?
)
