/*
 * Holds one treatment review as an immutable value: star rating, text with optional translation
 * details, reviewer skin type, age range and sex, chosen evaluation items, images, linked
 * hospital, sales event and products, a report flag and timestamps.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.enums.TreatmentReviewType

/**
 * Timestamps stay plain strings, so any parsing happens wherever they are read; memberId,
 * treatmentContents, contentsLanguage, tip and useAt may be null.
 */
data class TreatmentReviewTemplate(
    val id: Long,
    val type: TreatmentReviewType,
    val starPoint: Float,

    val translate: Boolean,

    val treatmentContents: String?,
    val contentsLanguage: String?,
    val contents: String,
    val tip: String?,

    val memberId: Long?,
    val hospitalId: Long,

    val skinType: MemberSkinType,
    val age: SearchAgeRange,
    val sex: MemberSexType,

    val evaluationContents: List<TreatmentEvaluationContentType>,

    val images: List<ImageTemplate>,
    val salesEventId: Long,
    val salesProductIds: List<Long>,
    val report: Boolean,

    val useAt: String?,
    val createdAt: String,
    val updatedAt: String,
)
