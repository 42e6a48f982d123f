/*
 * Holds the user and device attributes sent for attribution as one immutable record, and derives
 * an age in whole years from the stored birth date. Every field is nullable and defaults to null,
 * so callers can fill in any subset by named arguments.
 */
package jalvitro.mobile.domain.attribution

import androidx.annotation.Keep
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

@Keep
data class UserProperty(
    val userId: String? = null,
    val email: String? = null,
    val dob: String? = null,
    val phoneNumber: String? = null,
    val userName: String? = null,
    val userNickname: String? = null,
    val gender: String? = null,
    val userSex: String? = null,
    val userBirthAt: String? = null,
    val userAge: String? = null,
    val userSnsType: String? = null,
    val totalPointAmount: Int? = null,
    val totalcouponAmount: Int? = null,
    val totalWishItemCount: Int? = null,
    val userSnsSignYn: String? = null,
    val userInvitedYn: String? = null,
    val userSkinType: List<String>? = null,
    val userTroubleType: List<String>? = null,
    val userFavoriteRegion: List<String>? = null,
    val preferenceYn: String? = null,
    val creditCardRegisterYn: String? = null,
    val userResignYn: String? = null,
    val userResignCode: String? = null,
    val appVersion: String? = null,
    val marketingSms: String? = null,
    val marketingEmail: String? = null,
    val marketingAppPush: String? = null,
    val marketingNightAppPush: String? = null,
    val devicePush: String? = null,
    val rewardableTreatmentReviewCount: Int? = null,
    val rewardableMaxTreatmentReviewPoint: Int? = null,
    val appLanguage: String? = null,
    val testSegmentReviewPhoto: String? = null,
    val homeCountryCode: String? = null,
    val otherApps: List<String>? = null,
    val key: String? = null,
    val age: String? = null,
    val language: String? = null,
    val appsFlyer: String? = null,
    val advertisingId: String? = null,
    val lastLoginAt: String? = null,
    val point: Int? = null,
    val couponCount: Int? = null,
    val total: Int? = null,
    /** "Y" or "N": whether the app may post notifications. */
    val pbn: String? = null,
    /** Tracking names of the installed apps that are tracked. */
    val installedApps: Set<String>? = null,
) {

    // Reads only userBirthAt, and leaves userAge and age as they were; the result is a new string.
    fun calculateAgeFromBirthDate(): String? {
        // A null, empty or whitespace-only birth date skips parsing. Any other text must match
        // yyyyMMdd exactly, or LocalDate.parse throws DateTimeParseException.
        if (!this.userBirthAt.isNullOrBlank()) {
            // birth date 추출
            val birthDate =
                LocalDate.parse(
                    userBirthAt,
                    DateTimeFormatter.ofPattern("yyyyMMdd")
                )
            // Counts completed years up to today's date in the system default time zone. One day
            // before a 30th birthday gives "29", and a birth date in the future gives a negative
            // number.
            return Period.between(birthDate, LocalDate.now()).getYears().toString()
        }
        // Returns null when there is no birth date to parse.
        return null
    }
}
