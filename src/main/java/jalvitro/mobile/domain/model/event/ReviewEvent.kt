package jalvitro.mobile.domain.model.event

import android.view.View

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.enums.TreatmentReviewType

import java.time.LocalDateTime

/** 후기 등록/수정 가능한 티켓 정보 컨텐츠 */
data class ReviewEvent(
    val id: Long,
    /** 후기 타입 */
    val reviewType: TreatmentReviewType,
    /** 가맹점 티켓 아이디 */
    val treatmentEventId: Long,
    /** 병원아이디 */
    val hospitalId: Long,
    /** 티켓 썸네일 이미지 */
    val treatmentImage: ImageTemplate?,
    /** 티켓 타이틀 */
    val treatmentTitle: String,
    /** 예약시간 : 미정 가능 */
    val treatmentDate: LocalDateTime?,
    /** 병원이름 */
    val hospitalName: String,
    /** 예약한 시술 상품 */
    val treatmentProductName: String,
    /** 사용자 후기에 첨부된 병원 댓글 */
    val hospitalComment: String?,
) {
    /** 예약시간이 있으면 노출하고, 없으면 썸네일 이미지 유무에 따라 숨긴다 */
    val visibilityTreatmentDate: Int
        get() = if (treatmentDate != null) View.VISIBLE else if (treatmentImage == null) View.GONE else View.INVISIBLE

    /** 병원 댓글이 있는 경우만 노출한다. */
    val isHospitalCommentVisible: Boolean
        get() = hospitalComment?.isNotEmpty() == true

    /** 텍스트 후기 또는 포토 후기인 경우 */
    val isTicketReview: Boolean
        get() = reviewType == TreatmentReviewType.TEXT_REVIEW || reviewType == TreatmentReviewType.PHOTO_REVIEW
}
