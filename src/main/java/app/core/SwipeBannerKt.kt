/*
 * Sets the click listener only if none is set yet.
 */
package app.core

import jalvitro.mobile.ui.component.banner.SwipeBannerView

fun SwipeBannerView.setOnClickItemIfAbsent(listener: ((Any) -> Unit)?) {
    if (this.onClickItem == null) {
        this.onClickItem = listener
    }
}
