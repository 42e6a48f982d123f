package app.home.cards

import binding.BindableItem
import app.ui.actions.DynamicModelActionLambda
import app.ui.actions.HomeCallbackAdapter
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.BannerTemplate

/**
 * imageTemplate is untyped. With the default null onBannerChanged, banner changes report to no
 * one.
 */
data class HomeBannerTvCard(
    override val modelId: Long?,
    val imageTemplate: List<*>,
    val textTemplate: BannerTemplate?,
    val cardPaddingModel: CardPaddingModel,
    val onCardClick: DynamicModelActionLambda,
    val onBannerClick: HomeCallbackAdapter,
    val onBannerChanged: ((Int) -> Unit)? = null
) : BindableItem {
    override fun bindingVariableId() = 53
    override fun layoutId() = R.layout.home_card_banner_tv

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
