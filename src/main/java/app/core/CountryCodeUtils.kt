package app.core

object CountryCodeUtils {
    /** A country code counts as set when it holds any non-blank text. */
    fun isValid(countryCode: String?): Boolean = !countryCode.isNullOrBlank()
}
