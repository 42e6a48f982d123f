/*
 * Holds one benefit-banner cell: a BannerTemplate to show and the handler that its click goes to.
 * Equality and hashing use both.
 */
package app.my.card

import binding.BindableItem
import app.ui.actions.MyPageBannerHandler
import jalvitro.mobile.domain.model.template.BannerTemplate

class MyBenefitBannerCell(
    val bannerTemplate: BannerTemplate,
    val onClick: MyPageBannerHandler,
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558797

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBenefitBannerCell) return false
        if (bannerTemplate != other.bannerTemplate) return false
        if (onClick != other.onClick) return false
        return true
    }

    /**
     * Template hash 4 and handler hash 5 give 4*31+5 = 129.
     */
    override fun hashCode(): Int {
        var res = bannerTemplate.hashCode()
        res = 31 * res + onClick.hashCode()
        return res
    }

    override fun toString(): String =
        "MyBenefitBannerCell(bannerTemplate=$bannerTemplate, onClick=$onClick)"
}
