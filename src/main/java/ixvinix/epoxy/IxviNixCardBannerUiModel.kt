/*
 * Holds resource ids for one banner and builds the hyperlink description from them when the object
 * is constructed.
 */
package ixvinix.epoxy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jalvitro.mobile.ui.component.common.HyperLinkItem

data class IxviNixCardBannerUiModel(
    val backgroundColorRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val titleColorRes: Int,
    @StringRes val descriptionRes: Int,
    @ColorRes val descriptionColorRes: Int,
    @ColorRes val accentColorRes: Int? = null,
    @DrawableRes val badgeImageRes: Int? = null,
    @StringRes val accentRes: Int? = null,
) {
    /**
     * Each optional field falls back on its own. With no accent text, the whole description
     * becomes the link text. With no accent color, the title color is used. For example, a null
     * accentRes gives HyperLinkItem(descriptionRes, descriptionRes, titleColorRes, ...).
     */
    val hyperLinkItem: HyperLinkItem = HyperLinkItem(
        descriptionRes,
        accentRes ?: descriptionRes,
        accentColorRes ?: titleColorRes,
        2132082997,
    )
}
