package jalvitro.mobile.ui.bottomsheet.text

import androidx.annotation.StyleRes

/**
 * The left button's text style, chosen from leftButtonAccent as [TextBottomSheetItem.rightButtonStyle] is from
 * rightButtonAccent (TextBottomSheetItemBinding sets it on the left button's text).
 */
@get:StyleRes
val TextBottomSheetItem.leftButtonStyle: Int
    get() = if (leftButtonAccent) 2132083005 else defaultStyle
