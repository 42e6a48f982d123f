/*
 * Bundles tickets, sales events, sales products and hospitals as lists, plus optional paging data.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketTemplate

/**
 * Only pageable is nullable and reassignable; check it for null before use.
 */
data class PayloadTicketMap (
    val tickets: List<TicketTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitals: List<HospitalTemplate>,
    var pageable: PageableTemplate?,
)
