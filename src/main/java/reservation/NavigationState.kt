package reservation

/**
 * One-off states of the reservation input screen that ReservationMobileFragment acts on while it
 * is at least CREATED (ReservationStateCollector).
 */
sealed interface NavigationState {
    /** A notice dialog with a title and a message; its button only closes it. */
    data class Alert(val title: String?, val message: String?) : NavigationState
}
