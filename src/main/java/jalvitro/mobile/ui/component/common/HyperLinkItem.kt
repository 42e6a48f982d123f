/*
 * Holds the string, color and style resources for a text with one accented word, which can be
 * underlined and can act as a link to linkUrl, and lets the item travel in a Parcel. The secondary
 * constructor always sets isHyperLink to true, while the primary one defaults both flags to false.
 * writeToParcel stores the six resource and flag fields, then the URL, in a fixed order.
 */
package jalvitro.mobile.ui.component.common

import jalvitro.mobile.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StyleRes

@Keep
data class HyperLinkItem(
    val originContentRes: Int = 0,
    val accentWordRes: Int = 0,
    @ColorRes val accentColorRes: Int = 2131100684,
    @StyleRes val accentStyleRes: Int = R.style.body_m14_m,
    val isUnderLine: Boolean = false,
    val isHyperLink: Boolean = false,
    val linkUrl: String = "",
    var onClickLink: (()->Unit)? = null
) : Parcelable{
    /**
     * A link item named the way MyReviewActionHandler builds it: [text] with [linkText] accented
     * in [textColorRes]/[textAppearanceRes], opening [url] when clicked.
     */
    constructor(
        text: Int,
        linkText: Int,
        @ColorRes textColorRes: Int,
        @StyleRes textAppearanceRes: Int,
        linkUnderLine: Boolean,
        url: String,
    ) : this(text, linkText, textColorRes, textAppearanceRes, linkUnderLine, true, url)

    override fun describeContents(): Int {
        return 0
    }
    // The click callback is not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go in declaration order, and the reader behind CREATOR must read them back in
        // this same order, because a Parcel keeps no field names.
        parcel.writeInt(originContentRes)
        parcel.writeInt(accentWordRes)
        parcel.writeInt(accentColorRes)
        parcel.writeInt(accentStyleRes)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isUnderLine) 1 else 0)
        parcel.writeInt(if (isHyperLink) 1 else 0)
        parcel.writeString(linkUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HyperLinkItem> = HyperLinkItemCreator
    }
}
