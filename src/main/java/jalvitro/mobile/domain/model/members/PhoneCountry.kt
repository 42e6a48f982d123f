package jalvitro.mobile.domain.model.members

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Jetpack Parcelize generates the Parcelable code for the three constructor properties.
 */
@Parcelize
data class PhoneCountry(
  val countryCode: String = "",
  val countryCallingCode: String = "",
  val phoneNum: String = ""
) : Parcelable {

  /** 국가 코드가 한국인지 여부 */
  fun isKoreaCountry(): Boolean {
    // An empty countryCode never matches.
    return countryCode.uppercase() == Locale.KOREA.country
  }

  /** 대문자 국가 코드 + "+" + 국가 호출 코드 */
  fun countryCodeForView(): String {
    return "${countryCode.uppercase()}+$countryCallingCode"
  }

  /** 국가 호출 코드, 전화번호, 국가 코드를 이어 붙인 값 */
  fun validateRequestValue(): String {
    // No separators, no uppercasing: "82", "1012345678", "kr" give "821012345678kr".
    return "$countryCallingCode$phoneNum$countryCode"
  }
}
