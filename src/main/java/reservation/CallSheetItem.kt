package reservation

import jalvitro.mobile.ui.bottomsheet.text.TextBottomSheetItem

/**
 * The text sheet of a hospital call (ReservationBottomSheets.showCallBottomSheet, built as
 * `TextBottomSheetItem(prompt, contents, 27, accent)`): [contents] in the middle and the call
 * prompt ("call the hospital?" / "dial directly") on the right button, which runs the call. The
 * mask of the defaulted fields (title and left button stay empty) is not needed here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun TextBottomSheetItem(
    callPrompt: String,
    contents: String,
    defaultsMask: Int,
    rightButtonAccent: Boolean,
): TextBottomSheetItem = TextBottomSheetItem(contents, callPrompt, rightButtonAccent)
