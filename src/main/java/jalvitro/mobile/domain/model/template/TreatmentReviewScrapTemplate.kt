package jalvitro.mobile.domain.model.template

/**
 * 시술 후기 스크랩
 */
data class TreatmentReviewScrapTemplate(
    val id: Long,
    val treatmentReviewId: Long
)
