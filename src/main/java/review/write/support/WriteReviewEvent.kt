package review.write.support

/**
 * UI event sent by [WriteReviewViewModel]: [type] names the event and [value] carries its numeric payload.
 */
data class WriteReviewEvent(
    val type: ReviewDraftState,
    val value: Number,
)
