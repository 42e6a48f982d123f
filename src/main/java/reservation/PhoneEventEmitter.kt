/*
 * Sends a call-phone event that carries the view model's current hospital state through its events
 * flow.
 */
package reservation

import reservation.ReservationPhoneEventType as LanleVexTargetContinuation

class PhoneEventEmitter(private val viewModel: ReservationTicketViewModel) {
    suspend fun emit() {
        // This is null if no hospital has been loaded yet.
        val value = viewModel.uiState.value
        viewModel.events.emit(
            value = ReservationPhoneEvent(
                type = LanleVexTargetContinuation.CALL_PHONE,
                value = value
            )
        )
    }
}
