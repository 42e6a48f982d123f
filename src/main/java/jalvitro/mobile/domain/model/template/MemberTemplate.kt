/*
 * Holds one member's profile as received and derives display values from it each time they are
 * read, with nothing cached. Missing or empty inputs fall back to "-" for text and 0 for age
 * instead of throwing. The member id is zero-padded to at least five digits, so 42 becomes
 * "00042". Phone display combines the raw number, optional Korean formatting and an optional
 * calling-code prefix.
 */
package jalvitro.mobile.domain.model.template

import android.telephony.PhoneNumberUtils
import analysis.error.AuthError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberSexType
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 자체회원 템플릿 데이터 class
 */
data class MemberTemplate (
    val id: Long,
    val profileId: String, // 회원 아이디
    val name: String, // 이름
    val email: String, // 이메일
    val homeCountryCode: String?, // 거주지 국가
    val homeCountryCodeChangeAt: String?, // 고국 정보 변경 가능일
    val homeCountryCodeChangeable: Boolean?, // 고국 정보 변경 가능 여부
    val cellPhone: String, // 핸드폰 번호
    val birthdate: String?, // 생년월일
    val sex: MemberSexType, // 성별
    val countryCode: String?, // 휴대전화 국가 코드
    val countryCallingCode: String?, // 국가 전화 번호
) {
    // 회원 .xxxx 번호
    val zeroPaddingMemberId: String
        get() = id.toString().padStart(5, '0')

    // 나이
    fun convertAge() : Int {
        // Any parse failure, including a null birthdate or one not in yyyyMMdd form, lands in the
        // catch and yields 0, so 0 can also mean an unreadable date.
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
            val birthDate = LocalDate.parse(birthdate, formatter)
            val today = LocalDate.now()
            // Period.years counts only completed years, so the day before a birthday still gives
            // the lower age.
            val period = Period.between(birthDate, today)
            return period.years
        } catch (e: Exception) {
            val error = AuthError(
                code = "MemberTemplate convertAge Exception: id[${id}] / profileId[${profileId}] / birthdate[${birthdate}]",
            )
            // Reporting is guarded so an IllegalStateException from the Crashlytics lookup cannot
            // stop the fallback return.
            try {
                FirebaseCrashlytics.getInstance().recordException(error)
            } catch (ignored: IllegalStateException) {
                // 오류 기록에 실패해도 무시
            }
            return 0
        }
    }

    // 고국 국가 텍스트
    val homeCountryDisplay : String
        get() {
            return if(!homeCountryCode.isNullOrEmpty()) {
                (Locale("", homeCountryCode).displayCountry)
            } else {
                ("-")
            }
        }

    // 휴대전화 번호
    val phoneNum : String
        get() {
            // An empty number shows "-" whatever the country codes are.
            if(cellPhone.isEmpty()) {
                return "-"
            }
            var phoneNumberFormat: String = cellPhone

            if (countryCode.equals(Constants.LanguageEnv.KOREAN.countryCode)) {
                // Only numbers whose countryCode matches the Korean constant get locale
                // formatting, and a null result from formatNumber keeps the raw number.
                phoneNumberFormat = PhoneNumberUtils.formatNumber(
                    cellPhone,
                    Constants.LanguageEnv.KOREAN.countryCode
                ) ?: cellPhone
            }

            if (countryCallingCode.isNullOrEmpty()) {
                return phoneNumberFormat
            }
            // Example: a non-matching countryCode, calling code "1" and cellPhone "5551234" give
            // "+1 5551234".
            return "+" + countryCallingCode + " " + phoneNumberFormat
        }

    // 고국 정보 미존재 여부
    val isHomeCountryNotExists : Boolean
        get() {
            return homeCountryCode.isNullOrEmpty()
        }

    fun isKoreaCountry(countryCode : String) : Boolean {
        // Compares the argument, not the countryCode property, upper-cased with Locale.ROOT
        // against Locale.KOREA's country code, so "kr" matches.
        return countryCode?.uppercase(Locale.ROOT) == Locale.KOREA.country
    }

    // 프로필 설정 유효성
    val isProfileValid : Boolean
        get() {
            // A non-empty birthdate passes here even if convertAge cannot parse it, because the
            // format is not checked.
            return (profileId.isNotEmpty() && name.isNotEmpty() && email.isNotEmpty() && cellPhone.isNotEmpty() && !birthdate.isNullOrEmpty())
        }
}
