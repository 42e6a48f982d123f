package jalvitro.mobile.domain.model.template

/**
 * Equality and hashCode cover every field, including the var ones, so changing one after storing
 * this in a HashSet or as a map key makes it unfindable. Nullable identificationAt and
 * nearestReservationAt can be absent.
 */
data class MemberServiceSummaryTemplate(
    var memberId: Long, // 회원 아이디
    var identification: Boolean, // 본인 인증 여부
    var identificationAt: String?, // 본인 인증 생성일
    var selsaDex: Int, // 시스템 캐시
    var refundableSelsaDex: Int, // 환불 가능한 시스템 캐시
    var depositedSelsaDex: Int, // 예치 중인 시스템 캐시
    var point: Int, // 보유 포인트
    var couponCount: Int, // 쿠폰 개수
    var cartProductCount: Int, // 장바구니에 담은 상품 개수
    val ticketCount: Int, // 보유 티켓 개수
    val nearestReservationAt: String?, // 다가오는 예약 시간
    var writableTreatmentReviewCount: Int, // 작성 가능한 시술 후기 개수
    var latestNotification: Boolean, // 안 읽은 알림 보유 여부
    var latestSalesEventQuestionReply: Boolean, // 안 읽은 이벤트 문의 답변 보유 여부
    val registerInterestings: Boolean, // 관심사 등록 여부
    val rewardableTreatmentReviewCount: Int, // 보상 가능한 시술 후기 개수
    val inviteCode: String, // 추천인 코드
    val rewardableMaxTreatmentReviewPoint: Int, // 보상 가능한 시술 후기의 최대 포인트
    val reservationDuplicationAllow: Boolean, // 동시간대 예약 중복 허용 여부
)
