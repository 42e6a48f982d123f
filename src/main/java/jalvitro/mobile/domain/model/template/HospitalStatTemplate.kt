/*
 * Carries one hospital's aggregate counts and averages and serializes them into an Android Parcel.
 * writeToParcel writes the eight fields in declaration order, and the nested Creator, exposed
 * through CREATOR, rebuilds an instance by reading them back in that same order.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable

data class HospitalStatTemplate(
    val id: Long,
    val hospitalId: Long,
    val salesEventCount: Int,
    val salesCount: Int,
    val reviewCount: Int,
    val scrapCount: Int,
    val starPointAverage: Float,
    val replyTimeInMinuteAverage: Int
) : Parcelable {
    /**
     * A Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(hospitalId)
        dest.writeInt(salesEventCount)
        dest.writeInt(salesCount)
        dest.writeInt(reviewCount)
        dest.writeInt(scrapCount)
        dest.writeFloat(starPointAverage)
        dest.writeInt(replyTimeInMinuteAverage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HospitalStatTemplate> {
        override fun createFromParcel(parcel: Parcel): HospitalStatTemplate {
            return HospitalStatTemplate(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HospitalStatTemplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HospitalStatTemplate> = Creator()
    }
}
