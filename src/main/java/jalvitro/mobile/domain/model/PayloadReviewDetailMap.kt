/*
 * Groups one review detail payload as an immutable value: the treatment review plus its scrap,
 * like, stats, hospital comments, attributes, sales event and products, hospital, member profile
 * and confirmation, with equality and copy built from all thirteen properties.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.MemberProfileTemplate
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
 * Only treatmentReview and treatmentReviewAttributes are non-null; every other property may be
 * null, so callers must handle absence, including null versus empty lists, and removable or
 * modifiable being null rather than false.
 */
data class PayloadReviewDetailMap(
    val removable: Boolean?,
    val modifiable: Boolean?,
    val treatmentReview: TreatmentReviewTemplate,
    val treatmentReviewScrap: TreatmentReviewScrapTemplate?,
    val treatmentReviewLike: TreatmentReviewLikeTemplate?,
    val treatmentReviewStat: TreatmentReviewStatTemplate?,
    val treatmentReviewHospitalComments: List<TreatmentReviewHospitalCommentTemplate>?,
    val treatmentReviewAttributes: List<TreatmentReviewAttributeTemplate>,
    val salesEvent: SalesEventTemplate?,
    val salesProducts: List<SalesProductTemplate>?,
    val hospital: HospitalTemplate?,
    val memberProfile: MemberProfileTemplate?,
    val treatmentReviewConfirm: TreatmentReviewConfirmsTemplate?,
)
