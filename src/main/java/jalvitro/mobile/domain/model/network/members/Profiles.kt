/*
 * Request and response shapes for a member profile call: RQ carries optional personal and country
 * fields, each defaulting to null so any subset can be sent, and RS wraps the returned member in a
 * payload alongside whatever BaseModel supplies.
 */
package jalvitro.mobile.domain.model.network.members

import androidx.annotation.Keep
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.MemberTemplate

object Profiles {
    @Keep
    data class RQ(
        val name:                String? = null, //이름
        val birthdate:           String? = null, //생년월일
        val email:               String? = null, //이메일 주소
        val sex:                 String? = null, //성별
        val cellPhone:           String? = null, //휴대폰번호
        val profileId:           String? = null, //회원프로파일아이디
        val homeCountryCode:     String? = null, //국가번호
        val countryCode:         String? = null, //국가코드
        val countryCallingCode:  String? = null, //국가 호출 코드

    )

    @Keep
    class RS(
        val payload: Payload) : BaseModel() {

        @Keep
        data class Payload(

            val member:              MemberTemplate,

        )
    }
}
