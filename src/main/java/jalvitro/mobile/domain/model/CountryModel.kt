/*
 * A Parcelable country entry whose fields all default to empty or false, with helpers that build
 * request and display strings from its codes.
 */
package jalvitro.mobile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryModel(
    val displayName: String = "",
    val countryCode: String = "",
    val isoLanguageCode: String = "",
    val query: String = "",
    val phoneNum: String = "",
    val isSelect: Boolean = false,
): Parcelable {
    
    fun validateRequestValue(): String {
        return countryCode + phoneNum + isoLanguageCode
    }

    fun isKorean(): Boolean {
        return isoLanguageCode.lowercase() == "kr"
    }
    
    /**
     * For example, isoLanguageCode "kr" and countryCode "82" give "KR+82".
     */
    fun countryCodeForView(): String {
        return "${isoLanguageCode.uppercase()}+$countryCode"
    }
}
