package reservation

/**
 * Carries the type together with a list position and an optional value.
 */
data class ReservationSingleEvent(
    val type: GetServiceSummaryUseCase,
    val position: Int,
    val value: Any?
)
