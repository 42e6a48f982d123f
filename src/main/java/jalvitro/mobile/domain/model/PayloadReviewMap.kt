/*
 * Groups one payload of treatment reviews with their scraps, likes, stats, hospital comments and
 * attributes, plus the sales events, products, hospitals and member profiles carried alongside
 * them, as read-only properties of a single value.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.MemberProfileTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewAttributeTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewConfirmsTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewHospitalCommentTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewLikeTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewScrapTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewStatTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewTemplate

/**
 * Every list is non-null, so an empty payload arrives as empty lists. Only the trouble id, the
 * confirm template and the paging info may be null, and readers must handle their absence.
 * Equality, hashing and copy cover all thirteen properties.
 */
data class PayloadReviewMap(
    val treatmentReviews: List<TreatmentReviewTemplate>,
    val treatmentReviewScraps: List<TreatmentReviewScrapTemplate>,
    val treatmentReviewLikes: List<TreatmentReviewLikeTemplate>,
    val treatmentReviewStats: List<TreatmentReviewStatTemplate>,
    val treatmentReviewHospitalComments: List<TreatmentReviewHospitalCommentTemplate>,
    val treatmentReviewAttributes: List<TreatmentReviewAttributeTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitals: List<HospitalTemplate>,
    val memberProfiles: List<MemberProfileTemplate>,
    val troubleSearchableId: Long?,
    val treatmentReviewConfirm: TreatmentReviewConfirmsTemplate?,
    val pageable: PageableTemplate?
)
