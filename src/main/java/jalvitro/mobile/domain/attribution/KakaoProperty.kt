/*
 * Attribution property for sign, login and country strings, with a nested enum that maps the two
 * login kinds to text.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class KakaoProperty(
    val signType: String? = null,
    val loginType: String? = null,
    val countryCode: String? = null,
) : AttributionProperty {
    enum class Type(val value: String) {
        TALK("kakao talk"),
        ACCOUNT("kakao account")
    }

    companion object {
        /**
         * For example, signType(true) gives "kakao talk" and signType(false) gives "kakao
         * account".
         */
        fun signType(isKakaoTalk: Boolean) = if (isKakaoTalk) Type.TALK.value else Type.ACCOUNT.value
    }
}
