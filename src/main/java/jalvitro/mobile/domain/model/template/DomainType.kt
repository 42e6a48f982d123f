/*
 * Lists four domain kinds, each with a fixed desc label string.
 */
package jalvitro.mobile.domain.model.template

enum class DomainType(val desc: String) {
    RESERVATION(desc = "예약"),
    SALES_EVENT_CONSULTATION(desc = "상담하기"),
    TREATMENT_REVIEW(desc = "후기목록"),
    FACE_ANALYSIS(desc = "얼굴분석");
}
