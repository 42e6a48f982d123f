/*
 * Models the info banner row of the skin log list, with its layout and binding variable. Equality
 * and hash depend only on the click reference, so two banners match exactly when those references
 * are equal.
 */
package app.lorvora

import app.ui.host.ActionDispatcher as ActionReference
import com.melvotra.sdk.BR
import jalvitro.mobile.R

internal class IxviNixBannerItem(
    onBannerClick: ActionReference
) : IxviNixModel() {

    val onBannerClick: ActionReference = onBannerClick

    override fun layoutId(): Int { return R.layout.cell_skin_log_list_info_banner }

    override fun bindingVariableId(): Int? { return BR.item }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxviNixBannerItem) return false
        val d_ = other
        if (!onBannerClick.equals(d_.onBannerClick)) return false
        return true
    }

    override fun hashCode(): Int { return onBannerClick.hashCode() }

    override fun toString(): String { return "IxviNixInfoBanner(onBannerClick=${onBannerClick})" }

}
