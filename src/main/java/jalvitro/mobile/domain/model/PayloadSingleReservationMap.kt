/*
 * Bundles one reservation with its tickets, one hospital, and lists of sales events, sales
 * products and writable treatment reviews.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ReservationTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewWritableTemplate

/**
 * Every property is val, so updates go through copy(); equality compares all six fields.
 */
data class PayloadSingleReservationMap(
    val reservation: ReservationTemplate,
    val tickets: List<TicketTemplate>,
    val hospital: HospitalTemplate,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val treatmentReviewsWritables: List<TreatmentReviewWritableTemplate>,
)
