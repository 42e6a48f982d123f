package app.review.listener

import jalvitro.mobile.ui.component.common.HyperLinkItem

/**
 * Pairs a drawable resource id with a hyperlink item as one value.
 */
data class TranslationResouce(val drawableResource: Int, val hyperLinkItem: HyperLinkItem)
