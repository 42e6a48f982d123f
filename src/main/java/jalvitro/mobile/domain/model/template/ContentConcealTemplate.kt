/*
 * Describes one concealment record: the hidden content, referenced by type and id, an optional
 * reason and free text, and creation and update timestamps kept as raw strings.
 */
package jalvitro.mobile.domain.model.template

data class ContentConcealTemplate(
  val id: Long,
  val refType: ContentType,
  val refId: Long,
  val concealReason: ConcealReason?,
  val verbose: String?,
  val createdAt: String,
  val updatedAt: String,
) {
  /**
   * Kinds of content a concealment can point at; refId is read against this type.
   */
  enum class ContentType {
    SALES_EVENT_QUESTION,
    TREATMENT_REVIEW,
    TV_REPLY,
  }

  @Suppress("ktlint:standard:property-naming")
  enum class ConcealReason(private val desc: String) {
    VIOLATION_OPERATE_POLICY("운영정책 위반 등록(욕설/ 인신공격/ 혐오/ 음란/ 선정 등 불건전한 내용)"),
    REDUPLICATION("중복/ 도배성 내용 등록(중복/ 도배)"),
    IRRELEVANT_TREATMENT("시술과 무관한 내용 등록"),
    HOSPITAL_REQUEST("병원 게시중단 요청"),
    PHOTO_REVIEW_IRRELEVANT_PHOTO("시술과 무관한 사진 등록"),
    PHOTO_REVIEW_IRRELEVANT_CONTENTS("시술과 무관한 내용 등록"),
    PHOTO_REVIEW_CAPTURED_PHOTO("캡쳐 사진 등록"),
    PHOTO_REVIEW_UNIDENTIFIED_PHOTO("식별 불가 사진 등록"),
    RECEIPT_REVIEW_APP_PAYMENT_REGISTER("앱 결제건 후기 등록"),
    RECEIPT_REVIEW_MISMATCH_HOSPITAL_NAME("병원명 불일치"),
    RECEIPT_REVIEW_MISMATCH_PAY_INFORMATION("결제금액/결제일자 불일치"),
    RECEIPT_REVIEW_NO_RECEIPT("영수증 미등록"),
    RECEIPT_REVIEW_MULTIPLE_RECEIPT("다수의 영수증 등록"),
    RECEIPT_REVIEW_CAPTURED_RECEIPT("캡쳐 영수증 등록"),
    RECEIPT_REVIEW_RECEIPT_SAME_PAY_DAY("동일 결제일 영수증 중복 등록"),
    RECEIPT_REVIEW_SIMPLE_RECEIPT("영수증 내 병원정보 확인 불가(가림/ 마스킹, 간이영수증)"),
    RECEIPT_REVIEW_EXCEED_NINETY_DAYS("결제일 90일 초과"),
    RECEIPT_REVIEW_NOT_FOR_CUSTOMER("카드사/ 가맹점용 영수증 등록"),
    RECEIPT_REVIEW_UNIDENTIFIED_TREATMENT("시술정보 확인 불가"),
    ETC("기타 사유"),
  }
}
