/*
 * Gives phone-number country data backed by libphonenumber. It maps region codes to dialing codes,
 * lists the supported regions sorted by their display names in the device locale, and picks a
 * default region from the device language. Region codes are uppercased before each lookup.
 */
package app.common

import android.icu.text.Collator
import com.google.i18n.phonenumbers.PhoneNumberUtil
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import java.util.Collections
import java.util.Locale

class PhoneCountryProvider {
    val repository: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * A read-only view over the library's set of supported region codes.
     */
    val supportRegions: Set<String> = Collections.unmodifiableSet(repository.supportedRegions)

    fun getPhoneCode(countryCode: String): String {
        // For "kr" this looks up "KR" and returns "82". libphonenumber returns 0 for a region it
        // does not know, which comes back as "0".
        return repository.getCountryCodeForRegion(countryCode.uppercase()).toString()
    }

    /**
     * Uses the same uppercase and lookup steps as getPhoneCode, paired with the uppercased region
     * code.
     */
    fun toPhoneCountry(country: CountryCodeModel): PhoneCountry {
        return PhoneCountry(
            country.countryCode.uppercase(),
            repository.getCountryCodeForRegion(country.countryCode.uppercase()).toString(),
        )
    }

    fun getSortedCountries(): List<Locale> {
        // A locale with an empty language and only a region lets displayCountry give the country
        // name in the default locale.
        val locales = supportRegions.map { Locale("", it) }
        val collator = Collator.getInstance(Locale.getDefault())
        return locales
            .sortedWith(compareBy { locale -> collator.getCollationKey(locale.displayCountry) })
    }

    companion object {
        fun getDefaultCountry(): CountryCodeModel? {
            // Korean, Chinese and Japanese map to KR, CN and JP. Any other language gives null.
            return when (Locale.getDefault().language) {
                Constants.LanguageEnv.KOREAN.language -> Locale.KOREA.country
                Constants.LanguageEnv.CHINESE.language -> Locale.CHINA.country
                Constants.LanguageEnv.JAPANESE.language -> Locale.JAPAN.country
                else -> null
            }?.let(::CountryCodeModel)
        }
    }
}
