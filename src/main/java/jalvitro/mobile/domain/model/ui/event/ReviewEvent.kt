/*
 * Holds one review entry for display and derives Android view visibility and display flags from
 * its nullable fields.
 */
package jalvitro.mobile.domain.model.ui.event

import android.view.View
import jalvitro.mobile.domain.model.enums.TreatmentReviewType
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.time.OffsetDateTime

data class ReviewEvent(
    val id: Long,
    val reviewType: TreatmentReviewType,
    val treatmentEventId: Long,
    val hospitalId: Long,
    val treatmentImage: ImageTemplate?,
    val treatmentTitle: String,
    val treatmentDate: OffsetDateTime?,
    val hospitalName: String,
    val treatmentProductName: String,
    val hospitalComment: String?
) {
    /**
     * A present date shows the row; with no date it stays INVISIBLE, keeping its space, when an
     * image exists, and otherwise becomes GONE.
     */
    val visibilityTreatmentDate: Int
        get() = if (treatmentDate != null) {
            View.VISIBLE
        } else {
            if (treatmentImage == null) View.GONE else View.INVISIBLE
        }

    /**
     * False for both a null and an empty comment.
     */
    val isHospitalCommentVisible: Boolean
        get() = hospitalComment?.isNotEmpty() == true

    val isTicketReview: Boolean
        get() = reviewType === TreatmentReviewType.TEXT_REVIEW ||
                reviewType === TreatmentReviewType.PHOTO_REVIEW
}
