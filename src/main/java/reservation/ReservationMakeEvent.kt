package reservation

/**
 * Pairs an event type with an untyped value.
 */
data class ReservationMakeEvent(
    val type: EventAttributionHandler,
    val value: Any?
)
