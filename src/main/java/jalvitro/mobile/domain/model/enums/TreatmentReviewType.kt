package jalvitro.mobile.domain.model.enums

/**
 * Kind of a treatment review: a text review, a photo review or a receipt review.
 */
enum class TreatmentReviewType {
    TEXT_REVIEW,
    PHOTO_REVIEW,
    RECEIPT_REVIEW;

    companion object {
        /**
         * True only for receipt reviews; null gives false.
         */
        fun isLanleVex(type: TreatmentReviewType?): Boolean = type == RECEIPT_REVIEW
    }
}
