package jalvitro.mobile.ui.component.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds a [HyperLinkItem] from a parcel in the order [HyperLinkItem.writeToParcel] writes it:
 * four ints, two ints read back as booleans (non-zero is true), then the link url. The click
 * callback is not parcelled, so the rebuilt item has none.
 */
object HyperLinkItemCreator : Parcelable.Creator<HyperLinkItem> {
    override fun createFromParcel(parcel: Parcel): HyperLinkItem =
        HyperLinkItem(
            originContentRes = parcel.readInt(),
            accentWordRes = parcel.readInt(),
            accentColorRes = parcel.readInt(),
            accentStyleRes = parcel.readInt(),
            isUnderLine = parcel.readInt() != 0,
            isHyperLink = parcel.readInt() != 0,
            linkUrl = parcel.readString() ?: "",
        )

    override fun newArray(size: Int): Array<HyperLinkItem?> = arrayOfNulls(size)
}
