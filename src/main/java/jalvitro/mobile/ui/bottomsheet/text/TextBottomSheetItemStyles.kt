package jalvitro.mobile.ui.bottomsheet.text

import jalvitro.mobile.R
import androidx.annotation.StyleRes

/**
 * The left button's text style, chosen from leftButtonAccent as [TextBottomSheetItem.rightButtonStyle] is from
 * rightButtonAccent (TextBottomSheetItemBinding sets it on the left button's text).
 */
@get:StyleRes
val TextBottomSheetItem.leftButtonStyle: Int
    get() = if (leftButtonAccent) R.style.ds_style_013d else defaultStyle
