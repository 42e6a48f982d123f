/*
 * Holds a latitude and longitude, both as strings, and implements Parcelable so Android can
 * flatten and rebuild it.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable

data class LocationTemplate(
    val latitude: String,
    val longitude: String
) : Parcelable {

    // =======================================
    // Parcelable
    // =======================================

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written latitude then longitude, and the Parcel constructor reads them back
        // in this same order.
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationTemplate> = object : Parcelable.Creator<LocationTemplate> {
            override fun createFromParcel(parcel: Parcel): LocationTemplate = LocationTemplate(parcel)
            override fun newArray(size: Int): Array<LocationTemplate?> = arrayOfNulls(size)
        }
    }
}
