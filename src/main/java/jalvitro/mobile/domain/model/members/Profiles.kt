/*
 * Defines the request and response bodies for the profile call, with Gson mapping each property to
 * the JSON key in its @SerializedName. RQ is a RequestModel whose nullable fields all default to
 * null, so a caller sets only what it needs. RS is a BaseModel whose returned member sits inside a
 * nested payload object.
 */
package jalvitro.mobile.domain.model.members

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.RequestModel

/**
 * .프로필
 */
object Profiles {
  /** 요청 */
  data class RQ(
    /** 이름 */
    @SerializedName("name")
    val name: String? = null,
    /** 생년월일 */
    @SerializedName("birthdate")
    val birthdate: String? = null,
    /** 이메일 */
    @SerializedName("email")
    val email: String? = null,
    /** 성별 */
    @SerializedName("sex")
    val sex: String? = null,
    /** 휴대전화번호 */
    @SerializedName("cellPhone")
    val cellPhone: String? = null,
    /** 프로필 번호 */
    @SerializedName("profileId")
    val profileId: String? = null,
    /** 국적 코드 */
    @SerializedName("homeCountryCode")
    val homeCountryCode: String? = null,
    /** 국가 코드 */
    @SerializedName("countryCode")
    val countryCode: String? = null,
    /** 국가 국제호출번호 */
    @SerializedName("countryCallingCode")
    val countryCallingCode: String? = null
  ) : RequestModel()

  /** 응답 */
  class RS(
    @SerializedName("payload")
    var payload: Payload
  ) : BaseModel() {

    /**
     * Holds the object read from the "payload" key, and its one field is read from that object's
     * "member" key.
     */
    data class Payload(
      /** Member Data */
      @SerializedName("member")
      var member: MemberTemplate
    )
  }
}
