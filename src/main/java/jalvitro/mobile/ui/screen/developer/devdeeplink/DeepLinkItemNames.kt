package jalvitro.mobile.ui.screen.developer.devdeeplink

import app.devtools.AppBarDragCallback

/** The deep-link entry's name, as the sheet labels it (DevDeepLinkBottomSheetViewModel). */
val AppBarDragCallback.label: String get() = title

/** The deep link itself (DevDeepLinkBottomSheetViewModel puts it in the cell's token). */
val AppBarDragCallback.link: String get() = description
