/*
 * Groups one hospital's tickets with its name, id, reservation status and total ticket count for
 * display.
 */
package jalvitro.mobile.domain.model.ticket

import jalvitro.mobile.domain.model.enums.ReservationStatusType

data class TicketHospitalGroupContent(
    val hospitalName: String,
    val hospitalId: Long,
    val mobileYn: Boolean,
    val totalTicketCount: Int,
    val reservationStatus: ReservationStatusType?,
    val tickets: List<TicketContent>
)
