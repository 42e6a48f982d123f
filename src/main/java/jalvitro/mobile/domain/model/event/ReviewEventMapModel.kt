/*
 * Turns a review's nullable source records (sales event, products, hospital, hospital comment)
 * into a display-ready ReviewEvent through toReviewEvent, which fills absent ids with -1 and
 * absent texts with "-".
 */
package jalvitro.mobile.domain.model.event

import jalvitro.mobile.domain.model.HospitalTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewHospitalCommentTemplate
import jalvitro.mobile.domain.model.enums.TreatmentReviewType

import java.time.LocalDateTime

/** 후기 등록/수정 컨텐츠 추출 */
data class ReviewEventMapModel(
    val reviewId: Long,
    val reviewType: TreatmentReviewType,
    val treatmentContents: String?,
    val useAt: LocalDateTime?,
    val salesEvent: SalesEventTemplate?,
    val salesProduct: List<SalesProductTemplate>?,
    val hospital: HospitalTemplate?,
    val hospitalComment: TreatmentReviewHospitalCommentTemplate?,
) {
    /**
     * The title prefers the sales event name, then treatmentContents, then "-". Product names skip
     * nulls and are joined with newlines, so ["A", null, "B"] gives "A\nB"; an empty list gives an
     * empty string, while a null list gives "-".
     */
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
            treatmentProductName = salesProduct?.map { it.name }?.filterNotNull()?.joinToString("\n") ?: "-",
            hospitalComment = hospitalComment?.contents
        )
    }
}
