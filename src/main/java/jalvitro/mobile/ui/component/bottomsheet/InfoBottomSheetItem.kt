/*
 * Holds a bottom sheet's title, text, optional hyperlink and optional layout id, and converts them
 * to and from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and each nullable field is preceded by a 0/1 presence flag.
 */
package jalvitro.mobile.ui.component.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import jalvitro.mobile.ui.component.common.HyperLinkItem

@Keep
data class InfoBottomSheetItem(
    val title: String,
    val infoContent: String = "",
    val hyperLinkItem: HyperLinkItem? = null,
    val layoutId: Int? = null
) : Parcelable {
    /**
     * Reads in exactly the write order: two strings, then the flag-prefixed link and layout id.
     * For example, flags 0 then 1 followed by 7 give a null link and layoutId 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            HyperLinkItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(infoContent)
            // A lone 0 marks a missing link, so the reader skips the link's own fields instead of
            // parsing them.
            if (hyperLinkItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                hyperLinkItem.writeToParcel(this, flags)
            }
            if (layoutId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(layoutId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBottomSheetItem> = object : Parcelable.Creator<InfoBottomSheetItem> {
            override fun createFromParcel(parcel: Parcel): InfoBottomSheetItem = InfoBottomSheetItem(parcel)

            override fun newArray(size: Int): Array<InfoBottomSheetItem?> = arrayOfNulls(size)
        }
    }
}
