/*
 * Wraps a country code and uses java.util.Locale to derive its display name and whether it is
 * Korea.
 */
package jalvitro.mobile.domain.model.members

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryCodeModel(
    val countryCode: String = ""
) : Parcelable {
    /**
     * Builds a Locale with an empty language and this code as its region, so the name follows the
     * default locale, e.g. "KR" gives "South Korea" under English.
     */
    fun displayCountry() = Locale("", countryCode).displayCountry
    /**
     * uppercase() lets "kr" match as well, since Locale.KOREA.country is "KR".
     */
    fun isKoreaCountry() = countryCode.uppercase() == Locale.KOREA.country
}
