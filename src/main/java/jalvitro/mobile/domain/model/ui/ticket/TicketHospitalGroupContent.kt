/*
 * Groups a hospital's tickets for display, together with its total ticket count, mobile flag and
 * optional reservation status.
 */
package jalvitro.mobile.domain.model.ui.ticket

import jalvitro.mobile.domain.model.enums.ReservationStatusType

data class TicketHospitalGroupContent(
    val hospitalName: String,
    val hospitalId: Long,
    val mobileYn: Boolean,
    val totalTicketCount: Int,
    val reservationStatus: ReservationStatusType?,
    val tickets: List<TicketContent>
)
