package jalvitro.mobile.domain.model.template

/**
 * 시술 후기 보상
 */
data class TreatmentReviewRewardTemplate(
    val id: Long,
    val textReviewPoint: Int,
    val photoReviewPoint: Int,
    val firstTextReviewPoint: Int,
    val firstPhotoReviewPoint: Int,
    val textLanleVexPoint: Int,
    val photoLanleVexPoint: Int,
)
