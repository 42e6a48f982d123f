package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.TreatmentReviewType

/**
 * TreatmentReviewShortTemplate 데이터 모델.
 * 간략 후기.
 */
data class TreatmentReviewShortTemplate(
    val id: Long,
    val type: TreatmentReviewType,
    val starPoint: String,
    val translate: Boolean,
    val contents: String,
    val contentsLanguage: String?,
    val memberId: Long,
    val hospitalId: Long,
    val salesEventId: Long,
    val salesProductId: Long,
    val createdAt: String,
    val updatedAt: String,
)
