/*
 * Carries ticket groups with separate lists of sales events and sales products, all held in
 * read-only val properties.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketGroupTemplate

data class PayloadTicketGroupByHospitalMap(
    val groups : List<TicketGroupTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
)
