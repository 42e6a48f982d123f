package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.RejectReasonType

/**
 * 시술 승인 (후기)
 */
data class TreatmentReviewConfirmsTemplate(
    val id: Long,
    val treatmentReviewId: Long,
    val type: String,
    val starPoint: Int,
    val contents: String,
    val tip: String,
    val evaluationContents: List<TreatmentEvaluationContentType>,
    val images: List<ImageTemplate>,
    val status: ApproveStatusType,
    val rejectReason: RejectReasonType?,
    val verbose: String,
    val createdAt: String,
    val updateAt: String
)
