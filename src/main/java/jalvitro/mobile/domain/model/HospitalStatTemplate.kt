/*
 * Holds aggregate statistics for one hospital and makes them a Parcelable so instances can pass
 * where Android expects one. writeToParcel writes the eight fields in declaration order, and
 * CREATOR reads them back in the same order with matching primitive types.
 */
package jalvitro.mobile.domain.model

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

    override fun describeContents(): Int = 0

    /**
     * The field order and types here form the parcel layout. createFromParcel must read the same
     * sequence, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(hospitalId)
        parcel.writeInt(salesEventCount)
        parcel.writeInt(salesCount)
        parcel.writeInt(reviewCount)
        parcel.writeInt(scrapCount)
        parcel.writeFloat(starPointAverage)
        parcel.writeInt(replyTimeInMinuteAverage)
    }

    companion object CREATOR : Parcelable.Creator<HospitalStatTemplate> {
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
}
