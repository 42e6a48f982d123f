/*
 * Groups review records with their related stats, confirmations, sales events, products and
 * hospitals in separate lists, along with paging details.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewConfirmsTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewStatTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewTemplate

/**
 * Every list is mutable and non-null, so callers can add or clear entries in place. Pageable is
 * the only field that may be null, so check it before using paging.
 */
data class PayloadMyReviewMap(
    val treatmentReviews: MutableList<TreatmentReviewTemplate>,
    val treatmentReviewStats: MutableList<TreatmentReviewStatTemplate>,
    val treatmentReviewConfirms: MutableList<TreatmentReviewConfirmsTemplate>,
    val salesEvents: MutableList<SalesEventTemplate>,
    val salesProducts: MutableList<SalesProductTemplate>,
    val hospitals: MutableList<HospitalTemplate>,
    val pageable: PageableTemplate?
)
