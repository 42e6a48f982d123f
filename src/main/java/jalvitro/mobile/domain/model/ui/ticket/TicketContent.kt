/*
 * Carries a ticket's identifying data, status, expiry and display fields (hospital, title, price,
 * event) between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order. The private parcel constructor reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both together. CREATOR is the entry point Android uses to
 * rebuild instances from a parcel.
 */
package jalvitro.mobile.domain.model.ui.ticket

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.ui.resources.FormatResources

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
    val expireExtendable: Boolean,
    val createdAt: String,

    val hospitalName: String,
    val ticketTitle: String,
    val productPrice: Int,
    val treatmentCount: Int,
    val salesEvent: SalesEventTemplate?,
    val eventImage: ImageTemplate?,
) : Parcelable {
    /**
     * Returns the same value as status.
     */
    val ticketStatus: TicketStatusEnums
        get() = status

    /**
     * Wraps the status enum's string resource id so the UI can resolve a localized label.
     */
    fun resourceStatus(): FormatResources {
        return FormatResources(status.stringResId)
    }

    /**
     * Non-null strings are forced with !!, so a parcel holding null in any of those slots throws
     * NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        group = parcel.readString()!!,
        code = parcel.readString()!!,
        salesEventId = parcel.readLong(),
        hospitalId = parcel.readLong(),
        status = TicketStatusEnums.valueOf(parcel.readString()!!),
        salesProductIds = mutableListOf<Long>().apply {
            // The count written first tells how many longs follow; for example, ids [5, 9] are
            // read from the values 2, 5, 9.
            repeat(parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        usedAt = parcel.readString(),
        expireAt = parcel.readString()!!,
        expireExtendable = parcel.readInt() != 0,
        createdAt = parcel.readString()!!,
        hospitalName = parcel.readString()!!,
        ticketTitle = parcel.readString()!!,
        productPrice = parcel.readInt(),
        treatmentCount = parcel.readInt(),
        salesEvent = if(parcel.readInt() != 0) {
            // A nonzero presence flag means a SalesEventTemplate follows, rebuilt by that class's
            // own CREATOR.
            SalesEventTemplate.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        eventImage = if(parcel.readInt() != 0) {
            ImageTemplate.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(group)
            writeString(code)
            writeLong(salesEventId)
            writeLong(hospitalId)
            // Stored by enum name; valueOf throws IllegalArgumentException on read if the name no
            // longer matches a constant.
            writeString(status.name)
            writeInt(salesProductIds.size)
            repeat(salesProductIds.size) { index ->
                writeLong(salesProductIds[index])
            }
            // usedAt may be null; writeString accepts null and readString returns it unchanged.
            writeString(usedAt)
            writeString(expireAt)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt((if(expireExtendable) {
                1
            } else {
                0
            }))
            writeString(createdAt)
            writeString(hospitalName)
            writeString(ticketTitle)
            writeInt(productPrice)
            writeInt(treatmentCount)
            // Nullable parcelables are prefixed with a presence flag
            if(salesEvent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                salesEvent.writeToParcel(parcel, flags)
            }
            if(eventImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                eventImage.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TicketContent> {
        override fun createFromParcel(parcel: Parcel): TicketContent {
            return TicketContent(parcel)
        }

        override fun newArray(size: Int): Array<TicketContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketContent> = Creator()
    }
}
