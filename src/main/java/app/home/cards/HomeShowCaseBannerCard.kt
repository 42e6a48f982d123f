/*
 * Describes a banner pager cell that carries the banners, a click handler and throttled banner
 * state.
 */
package app.home.cards

import jalvitro.mobile.domain.model.template.BannerTemplate

import jalvitro.mobile.R
import app.imagepicker.ThrottledLiveData
import app.ui.actions.HomeEventHandler
import ui.targets.ViewTargets

data class HomeShowCaseBannerCard(
    private val modelId: Long?,
    val bannerList: List<*>,
    val onBannerClick: (BannerTemplate) -> Unit
) : ViewTargets {
    override fun getModelId(): Long? = modelId
    override fun layoutId(): Int = R.layout.home_cell_banner

    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it, and each
     * instance gets its own.
     */
    val bannerState = ThrottledLiveData<Int>()

    override fun requireExecutePendingBindings(): Boolean = false

    override fun targetViewIds(): List<Int> = listOf(R.id.listPager)

    override fun bindingVariableId(): Int? = 53
}
