package jalvitro.mobile.domain.model.enums

/**
 * 환급요청 상태
 */
enum class SelsaDexRefundStatusType {
    WAIT, // 출금대기
    DELAY, // 출금지연
    COMPLETE, // 출금완료
    /**
     * Refund by an administrator, which is kept apart from COMPLETE.
     */
    ADMIN_COMPLETE // 관리자 환급
}
