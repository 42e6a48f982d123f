/*
 * Converts a review record with nullable nested templates into a ReviewEvent, filling missing
 * values with fallbacks so the display model gets non-null ids and strings.
 */
package jalvitro.mobile.domain.model.ui.event

import jalvitro.mobile.domain.model.enums.TreatmentReviewType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewHospitalCommentTemplate
import java.time.OffsetDateTime

data class ReviewEventMapModel(
    val reviewId: Long,
    val reviewType: TreatmentReviewType,
    val treatmentContents: String?,
    val useAt: OffsetDateTime?,
    val salesEvent: SalesEventTemplate?,
    val salesProduct: List<SalesProductTemplate>?,
    val hospital: HospitalTemplate?,
    val hospitalComment: TreatmentReviewHospitalCommentTemplate?
) {
    fun toReviewEvent(): ReviewEvent {
        return ReviewEvent(
            id = reviewId,
            reviewType = reviewType,
            treatmentEventId = salesEvent?.id ?: -1,
            hospitalId = hospital?.id ?: -1,
            treatmentImage = salesEvent?.thumbnailImage,
            treatmentTitle = salesEvent?.name ?: treatmentContents ?: "-",
            treatmentDate = useAt,
            hospitalName = hospital?.name ?: "-",
            treatmentProductName = salesProduct?.map { it.name }?.filterNotNull()
                ?.joinToString("\n") ?: "-",
            hospitalComment = hospitalComment?.contents
        )
    }
}
