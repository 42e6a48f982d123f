package jalvitro.mobile.domain.model.template

/**
 * TreatmentReviewStatTemplate 데이터 모델.
 * 후기 통계 정보 (좋아요, 스크랩, 댓글, 신고 수).
 */
data class TreatmentReviewStatTemplate(
    val id: Long,
    val treatmentReviewId: Long,
    val likeCount: Int,
    val scrapCount: Int,
    val replyCount: Int,
    val reportCount: Int,
)
