/*
 * Data-class banner item: untyped image list, optional BannerTemplate, padding, and callbacks for
 * card tap, banner tap and an optional Int change.
 */
package app.home.cards

import binding.BindableItem
import jalvitro.mobile.R
import app.ui.actions.DynamicModelActionLambda
import app.ui.actions.HomeCallbackAdapter
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.BannerTemplate

data class HomeBannerTvCard(
    private val modelId: Long?,
    val imageTemplate: List<*>,
    val textTemplate: BannerTemplate?,
    val cardPaddingModel: CardPaddingModel,
    val onCardClick: () -> Unit,
    val onBannerClick: (BannerTemplate) -> Unit,
    val onBannerChanged: ((Int) -> Unit)? = null
) : BindableItem {
    /**
     * modelId is private here, so no getter clashes with this override.
     */
    override fun getModelId(): Long? = modelId
    override fun bindingVariableId() = 53
    override fun layoutId() = R.layout.card_home_banner_tv

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
