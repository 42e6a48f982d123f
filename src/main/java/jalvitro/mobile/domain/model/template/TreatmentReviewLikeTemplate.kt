package jalvitro.mobile.domain.model.template

/**
 * 시술 후기 좋아요
 */
data class TreatmentReviewLikeTemplate(
    val id: Long,
    val treatmentReviewId: Long
)
