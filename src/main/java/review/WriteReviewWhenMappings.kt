package review

import jalvitro.mobile.domain.model.review.WriteReviewContent.WriteReviewViewType

/**
 * The upload button's cases by view type (WriteReviewBinding): 1 and 2 write a new review
 * (reservation, receipt), 3 saves a modified one, 4 writes a writable event's review; 0 does
 * nothing. Which type takes case 4 has no evidence beyond WriteReviewBinding's task names.
 */
object WriteReviewWhenMappings {
    @JvmField
    val `$SwitchMap$jalvitro$mobile$domain$model$review$WriteReviewContent$WriteReviewViewType`: IntArray =
        IntArray(WriteReviewViewType.values().size).also {
            it[WriteReviewViewType.RESERVATION_WRITE.ordinal] = 1
            it[WriteReviewViewType.RECEIPT.ordinal] = 2
            it[WriteReviewViewType.MODIFY.ordinal] = 3
            it[WriteReviewViewType.WRITABLE.ordinal] = 4
        }
}
