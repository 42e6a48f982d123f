/*
 * Defines the summary call: RQ is a RequestModel with no fields of its own. RS is a BaseModel
 * whose payload groups three templates that Gson reads from the "member", "memberSkinType" and
 * "serviceSummary" keys.
 */
package jalvitro.mobile.domain.model.members

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.MemberSkinTypeTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.RequestModel

/**
 * .요약 조회
 */
object Summary {
  /** 요청 */
  class RQ : RequestModel()
  /** 응답 */
  class RS(
    @SerializedName("payload")
    var payload: Payload
  ) : BaseModel() {

    data class Payload(
      /** 멤버 데이터 */
      @SerializedName("member")
      var member: MemberTemplate,
      /** 멤버 피부 타입 데이터 */
      @SerializedName("memberSkinType")
      var memberSkinType: MemberSkinTypeTemplate,
      /** 멤버 이용 요약 데이터 */
      @SerializedName("serviceSummary")
      var serviceSummary: MemberServiceSummaryTemplate
    ) {
      /** 이름과 전화번호를 이어 붙인 요약 */
      fun memberSummary(): String {
        // Joins the two values with two spaces between them, so a name "abc" and a number "123"
        // give "abc  123".
        return "${member.name}  ${member.phoneNum}"
      }
    }
  }
}
