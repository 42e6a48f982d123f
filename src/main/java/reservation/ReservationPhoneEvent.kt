/*
 * Phone event sent through ReservationTicketViewModel.events, carrying a possibly null value.
 */
package reservation

import reservation.ReservationPhoneEventType as LanleVexTargetContinuation

data class ReservationPhoneEvent(
    val type: LanleVexTargetContinuation,
    val value: Any?
)
