/*
 * Carries a country's display name, codes, query text, phone number and a selected flag, with
 * Parcelable written by hand. writeToParcel and the nested Creator must agree on field order,
 * because a parcel stores values without names.
 */
package jalvitro.mobile.domain.model.ui.members

import android.os.Parcel
import android.os.Parcelable

data class CountryBottomsheetUiModel(
    val displayName: String = "",
    val countryCode: String = "",
    val countryCallingCode: String = "",
    val query: String = "",
    val phoneNum: String = "",
    val isSelect: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(countryCode)
        parcel.writeString(countryCallingCode)
        parcel.writeString(query)
        parcel.writeString(phoneNum)
        // Booleans are written as 1 or 0; the Creator treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CountryBottomsheetUiModel> {
        override fun createFromParcel(parcel: Parcel): CountryBottomsheetUiModel {
            // Reads fields in the order they were written; a null string fails the non-null
            // assertion and throws.
            return CountryBottomsheetUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountryBottomsheetUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryBottomsheetUiModel> = Creator()
    }
}
