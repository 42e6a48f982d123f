/*
 * Holds a country code, a calling code and a phone number, parcelled by hand, with helpers that
 * build display and request strings. The Creator must read fields in the same order that
 * writeToParcel writes them.
 */
package jalvitro.mobile.domain.model.ui.members

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class PhoneCountry(
    val countryCode: String = "",
    val countryCallingCode: String = "",
    val phoneNum: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryCallingCode)
        parcel.writeString(phoneNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isKoreaCountry(): Boolean {
        val current = countryCode.uppercase()
        return current == Locale.KOREA.country
    }

    /**
     * Example: countryCode "kr" with countryCallingCode "82" gives "KR+82".
     */
    fun countryCodeForView() = countryCode.uppercase() + "+" + countryCallingCode
    /**
     * Joins calling code, number and country code with no separators and no uppercasing, so "82",
     * "1234" and "kr" give "821234kr".
     */
    fun validateRequestValue() = countryCallingCode + phoneNum + countryCode

    class Creator : Parcelable.Creator<PhoneCountry> {
        override fun createFromParcel(parcel: Parcel): PhoneCountry {
            return PhoneCountry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneCountry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneCountry> = Creator()
    }
}
