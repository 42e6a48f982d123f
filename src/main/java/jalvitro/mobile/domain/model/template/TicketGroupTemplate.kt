/*
 * Bundles one hospital and its badge with its tickets, an optional reservation, a total ticket
 * count and timestamps stored as strings.
 */
package jalvitro.mobile.domain.model.template

data class TicketGroupTemplate(
    val hospital: HospitalTemplate,
    val hospitalBadge: HospitalBadgeTemplate,
    val tickets: List<TicketTemplate>,
    val reservation: ReservationTemplate?,
    val totalTicketCount: Int,
    val at: String,
    val createdAt: String,
    val updatedAt: String
)
