/*
 * Describes one accented span inside a text string: the full text, the word to highlight, its
 * color and style resources, underline and link flags, a URL and an optional click callback.
 */
package jalvitro.mobile.ui.component.common

import android.os.Parcelable
import androidx.annotation.Keep
import jalvitro.mobile.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty item has blank text and a blank URL, has both flags off,
 * and uses the emphasize color with the 14sp bold style.
 */
@Keep
@Parcelize
data class HyperLinkItemInString(
    val originContentValue: String = "",
    val accentWordValue: String = "",
    val accentColorRes: Int = R.color.color_emphasize,
    val accentStyleRes: Int = R.style.font_14sp_700,
    val isUnderLine: Boolean = false,
    val isHyperLink:Boolean = false,
    val linkUrl: String = "",
    // Not written to the parcel; a restored item has no click handler
    @IgnoredOnParcel
    var onClickLink: (() -> Unit)? = null,
) : Parcelable
