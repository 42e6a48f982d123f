/*
 * Groups the request and response shapes for sign-up. RQ carries the full member profile, and
 * ValidateRQ carries only a phone number. RS wraps an issued token and a recommendable flag inside
 * BaseModel, and appleRQ sends three keys.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object SignUp {

    /**
     * Only the three country fields are nullable and default to null, so callers may leave them
     * out. Every other field must be supplied.
     */
    data class RQ(
            val provider: Constants.Provider,  // 가입경로
            val name: String,                   // 회원명
            val birthdate: String,              // 생년월일
            val email: String,                  // 이메일
            val sex: String,                    // 성별
            val accessKey: String,              // Provider Access Token 또는 개별 고유키
            val secretKey: String,              // 시크릿 키
            val cellPhone: String,              // 회원 핸드폰 번호
            val pushToken: String,              // 푸시 토큰
            val termsIds: List<Long>,           // 이용약관동의ID List
            val appsflyerId: String,	        // 앱스플라이어 아이디
            val homeCountryCode: String? = null,      // 국가코드
            val countryCode: String? = null,      // 국가코드
            val countryCallingCode: String? = null    // 국가전화번호
    )

    /**
     * Not a data class, so it gets no generated equals, toString or copy.
     */
    class ValidateRQ(val cellPhone: String)

    class RS(
            val payload: Payload
    ) : BaseModel() {
        data class Payload(
                val token: TokenTemplate,
                val recommendable: Boolean
        )
    }

    /**
     * Lowercase name kept as is. It has no profile or provider fields.
     */
    class appleRQ(
            val accessKey: String,
            val pushToken: String,
            val appsflyerId: String
    )
}
