/*
 * Wraps a country code with Parcelable written by hand, plus helpers that show the country's name
 * and test for Korea.
 */
package jalvitro.mobile.domain.model.ui.members

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class CountryCodeModel(
    val countryCode: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun displayCountry(): String {
        // With an empty language only the region counts, so "KR" yields Korea's name in the
        // default locale's language.
        return Locale("", countryCode).displayCountry
    }

    fun isKoreaCountry(): Boolean {
        // Uppercasing lets "kr" match Locale.KOREA's "KR".
        val current = countryCode.uppercase()
        return current == Locale.KOREA.country
    }

    class Creator : Parcelable.Creator<CountryCodeModel> {
        override fun createFromParcel(parcel: Parcel): CountryCodeModel {
            return CountryCodeModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountryCodeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCodeModel> = Creator()
    }
}
