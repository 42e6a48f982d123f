package jalvitro.mobile.domain.model.template

/**
 * 시술 후기 병원 댓글
 */
data class TreatmentReviewHospitalCommentTemplate(
    val id: Long,
    val treatmentReviewId: Long,
    val contents: String,
    val createdAt: String,
    val updatedAt: String
)
