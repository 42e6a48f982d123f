package review.write.support

/**
 * What a [WriteReviewEvent] reports. The write screen branches on the ordinal, so the order
 * matters: scroll to the tag card, review written, review modified, receipt review written.
 */
enum class ReviewDraftState {
    TAG_CARD_SCROLL,
    WRITE_COMPLETE,
    MODIFY_COMPLETE,
    WRITE_RECEIPT_COMPLETE,
}
