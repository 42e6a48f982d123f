/*
 * Immutable holder for one reply, tied to a promotion by promotionId.
 */
package jalvitro.mobile.domain.model.template

/**
 * Only profileImage is nullable; the time fields stay raw strings.
 */
data class PromotionReplyTemplate(
    val id: Long,
    val memberId: Long,
    val profileId: String,
    val profileImage: ImageTemplate?,
    val contents: String,
    val promotionId: Long,
    val secret: Boolean,
    val report: Boolean,
    val createdAt: String,
    val updatedAt: String,
)
