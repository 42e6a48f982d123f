/*
 * Carries one ticket's data and flattens it to an Android Parcel and back, so it can be passed
 * between components. writeToParcel writes each field in a fixed order, and the nested Creator
 * reads them back in that same order. The two lists of steps must be changed together, or every
 * later field is read at the wrong offset.
 */
package jalvitro.mobile.domain.model.ticket

import android.os.Parcel
import android.os.Parcelable

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.resources.FormatResources

data class TicketContent(
    val id: Long,
    val group: String,
    val code: String,
    val salesEventId: Long,
    val hospitalId: Long,
    val status: TicketStatusEnums,
    val salesProductIds: List<Long>,
    val usedAt: String?,
    val expireAt: String,
    val createdAt: String,
    val hospitalName: String,
    val ticketTitle: String,
    val productPrice: Int,
    val treatmentCount: Int,
    val salesEvent: SalesEventTemplate?,
    val eventImage: ImageTemplate?,
): Parcelable {
    /**
     * Gives the same value as status under a second name.
     */
    val ticketStatus: TicketStatusEnums
        get() = status

    /**
     * Wraps the status's string resource id so the status label can be resolved into text later.
     */
    fun resourceStatus(): FormatResources {
        return FormatResources(status.stringResId)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! reads throw
     * NullPointerException if a non-null field was written as null.
     */
    class Creator : Parcelable.Creator<TicketContent> {
        override fun createFromParcel(parcel: Parcel): TicketContent {
            val id = parcel.readLong()
            val group = parcel.readString()!!
            val code = parcel.readString()!!
            val salesEventId = parcel.readLong()
            val hospitalId = parcel.readLong()
            // The status is stored by enum name, so valueOf throws IllegalArgumentException if the
            // name matches no constant.
            val status = TicketStatusEnums.valueOf(parcel.readString()!!)
            // The list is stored as its size followed by each id. For example, [5, 9] is written
            // as 2, 5, 9.
            val salesProductIdsSize = parcel.readInt()
            val salesProductIds = ArrayList<Long>(salesProductIdsSize)
            for (i in 0 until salesProductIdsSize) {
                salesProductIds.add(parcel.readLong())
            }
            // This is the only string read without !!, because usedAt may be null.
            val usedAt = parcel.readString()
            val expireAt = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val hospitalName = parcel.readString()!!
            val ticketTitle = parcel.readString()!!
            val productPrice = parcel.readInt()
            val treatmentCount = parcel.readInt()
            // A leading int of 0 means null. Any other value means the nested template's own
            // fields follow.
            val salesEventTemplate = if (parcel.readInt() == 0) null else SalesEventTemplate.CREATOR.createFromParcel(parcel)
            val imageTemplate = if (parcel.readInt() == 0) null else ImageTemplate.CREATOR.createFromParcel(parcel)
            return TicketContent(
                id = id,
                group = group,
                code = code,
                salesEventId = salesEventId,
                hospitalId = hospitalId,
                status = status,
                salesProductIds = salesProductIds,
                usedAt = usedAt,
                expireAt = expireAt,
                createdAt = createdAt,
                hospitalName = hospitalName,
                ticketTitle = ticketTitle,
                productPrice = productPrice,
                treatmentCount = treatmentCount,
                salesEvent = salesEventTemplate,
                eventImage = imageTemplate
            )
        }

        override fun newArray(size: Int): Array<TicketContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketContent> = Creator()
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(group)
        parcel.writeString(code)
        parcel.writeLong(salesEventId)
        parcel.writeLong(hospitalId)
        parcel.writeString(status.name)
        parcel.writeInt(salesProductIds.size)
        salesProductIds.forEach { parcel.writeLong(it) }
        parcel.writeString(usedAt)
        parcel.writeString(expireAt)
        parcel.writeString(createdAt)
        parcel.writeString(hospitalName)
        parcel.writeString(ticketTitle)
        parcel.writeInt(productPrice)
        parcel.writeInt(treatmentCount)
        // Writes 1 or 0 as a presence marker before each optional template, which the Creator
        // checks before reading it.
        if (salesEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            salesEvent.writeToParcel(parcel, flags)
        }
        if (eventImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventImage.writeToParcel(parcel, flags)
        }
    }
}
