package jalvitro.mobile.domain.model.enums

import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * Kind of a treatment review: a text review, a photo review or a receipt review.
 */
enum class TreatmentReviewType(@StringRes override val stringResId: Int) : LocalizableEnum {
    TEXT_REVIEW(R.string.treatment_review_type_text),
    PHOTO_REVIEW(R.string.treatment_review_type_photo),
    RECEIPT_REVIEW(R.string.treatment_review_type_receipt);

    companion object {
        /**
         * True only for receipt reviews; null gives false.
         */
        fun isLanleVex(type: TreatmentReviewType?): Boolean = type == RECEIPT_REVIEW
    }
}
