package badge

import jalvitro.mobile.ui.component.common.HyperLinkItem

/**
 * Colours, icon, title and link of a badge card (MultiLayoutBinding layout 11). A null [iconRes]
 * hides the icon. No evidence beyond MultiLayoutBinding.
 */
data class BadgeStyle(
    val titleRes: Int,
    val titleColorRes: Int,
    val backgroundColorRes: Int,
    val linkColorRes: Int,
    val link: HyperLinkItem?,
    val iconRes: Int?,
)
