/*
 * Immutable record of four integer point values grouped under one id; no range is enforced.
 */
package jalvitro.mobile.domain.model.template

data class QuestRewardTemplate(
    val id: Long,
    val treatmentReviewLikePoint: Int,
    val paymentSystemEasyCardPoint: Int,
    val notificationMarketingAgreePoint: Int,
    val salesEventQuestionPoint: Int,
)
