/*
 * Parcelable state for one country row, holding its codes, the search query, the phone number and
 * a selection flag, where every field defaults to empty or false.
 */
package jalvitro.mobile.domain.model.members

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryBottomsheetUiModel(
    val displayName: String = "",
    val countryCode: String = "",
    val countryCallingCode: String = "",
    val query: String = "",
    val phoneNum: String = "",
    val isSelect: Boolean = false
) : Parcelable
