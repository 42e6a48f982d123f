/*
 * Bundles seven separate template lists: writable treatment reviews, reservations, tickets, sales
 * events and their stats, sales products and hospitals. The class never links entries across
 * lists, so any matching between them happens outside it.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ReservationTemplate
import jalvitro.mobile.domain.model.template.SalesEventStatTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewWritableTemplate

/**
 * As a data class, equality and hashCode compare all seven lists element by element.
 */
data class PayloadWritableReviewMap(
    val treatmentReviewsWritables: List<TreatmentReviewWritableTemplate>,
    val reservations: List<ReservationTemplate>,
    val tickets: List<TicketTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesEventStats: List<SalesEventStatTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitals: List<HospitalTemplate>
)
