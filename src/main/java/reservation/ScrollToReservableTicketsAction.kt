/*
 * Emits a single SCROLL_TO_RESERVABLE_TICKETS event with no payload on the input view model's
 * scheduleEvents.
 */
package reservation

internal class ScrollToReservableTicketsAction(
    private val viewModel: ReservationInputViewModel,
) {
    suspend fun execute() {
        viewModel.scheduleEvents.emit(
            ReservationMakeEvent(
                ReservationMakeEventType.SCROLL_TO_RESERVABLE_TICKETS,
                null
            )
        )
    }
}
