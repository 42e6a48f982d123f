/*
 * Holds a point amount per reward action as display text, plus photo defaults and a helper that
 * strips the unit.
 */
package jalvitro.mobile.domain.model.ui.point

data class PointModel(
    val textReview: String,
    val photoReview: String,
    val firstTextReview: String,
    val firstPhotoReview: String,
    val receiptTextReview: String,
    val receiptPhotoReview: String,
    val treatmentReviewLikePoint: String,
    val paymentSystemEasyCardPoint: String,
    val notificationMarketingAgreePoint: String,
    val salesEventQuestionPoint: String
) {
    companion object {
        const val DEFAULT_PHOTO = "2,000 P"
        const val DEFAULT_FIRST_PHOTO = "5,000 P"

        /**
         * Null falls back to default, then every 'P' and space is removed but commas stay, so null
         * with DEFAULT_PHOTO gives "2,000".
         */
        fun String?.originValue(default: String): String =
            (this ?: default).replace("[P ]".toRegex(), "")
    }
}
