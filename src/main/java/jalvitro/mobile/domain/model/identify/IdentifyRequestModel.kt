/*
 * Parcelable identity-check request holding a PgType and an impUid; writeToParcel stores both as
 * strings, and CREATOR rebuilds the object through the Parcel constructor, reading them back in
 * the same order.
 */
package jalvitro.mobile.domain.model.identify

import android.os.Parcel
import android.os.Parcelable

data class IdentifyRequestModel (
    val type: PgType,
    val impUid: String = ""
): Parcelable {
    enum class PgType {
        INISIS,
        DANAL
    }

    /**
     * Reads must follow the write order; a missing string or an unknown enum name throws.
     */
    constructor(parcel: Parcel) : this(
        PgType.valueOf(parcel.readString()!!),
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(impUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentifyRequestModel> {
        override fun createFromParcel(parcel: Parcel): IdentifyRequestModel {
            return IdentifyRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<IdentifyRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
