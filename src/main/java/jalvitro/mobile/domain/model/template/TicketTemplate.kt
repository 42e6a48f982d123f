/*
 * Holds one ticket and lets Android pass it between components as a Parcelable: writeToParcel
 * flattens every field in a fixed order, and CREATOR's createFromParcel reads them back in that
 * same order to rebuild an equal ticket.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.TicketStatusEnums

data class TicketTemplate(
    val id: Long,
    val group: String,
    val code: String,
    val name: String,
    val salesEventId: Long,
    val hospitalId: Long,
    val status: TicketStatusEnums,
    val salesProductIds: List<Long>,
    val usedAt: String,
    val expireAt: String,
    val expireExtendable: Boolean,
    val createdAt: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTemplate> = object : Parcelable.Creator<TicketTemplate> {
            override fun createFromParcel(parcel: Parcel): TicketTemplate {
                // Reads must follow writeToParcel's order exactly, or a value would land in the
                // wrong field; valueOf throws if the stored status name matches no enum constant.
                return TicketTemplate(
                    id = parcel.readLong(),
                    group = parcel.readString()!!,
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    salesEventId = parcel.readLong(),
                    hospitalId = parcel.readLong(),
                    status = TicketStatusEnums.valueOf(parcel.readString()!!),
                    salesProductIds = ArrayList<Long>().apply {
                        // The list travels as a count followed by that many longs, so [7, 9]
                        // becomes 2, 7, 9 and an empty list is just 0.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    },
                    usedAt = parcel.readString()!!,
                    expireAt = parcel.readString()!!,
                    expireExtendable = parcel.readInt() != 0,
                    createdAt = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TicketTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(group)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeLong(salesEventId)
        dest.writeLong(hospitalId)
        dest.writeString(status.name)
        dest.writeInt(salesProductIds.size)
        salesProductIds.forEach { dest.writeLong(it) }
        dest.writeString(usedAt)
        dest.writeString(expireAt)
        // The boolean travels as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        dest.writeInt(if (expireExtendable) 1 else 0)
        dest.writeString(createdAt)
    }
}
