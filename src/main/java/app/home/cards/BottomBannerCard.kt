/*
 * Describes a bindable list item that holds a list of banner templates plus click and page-change
 * callbacks. ItemDiffCallback treats two of these items as having the same content when their
 * template lists are equal.
 */
package app.home.cards

import binding.BindableItem
import app.flow.FlowFactory
import app.flow.StateHolder
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.BannerTemplate

data class BottomBannerCard(
    private val modelId: Long? = null,
    val bannerTemplate: List<BannerTemplate>,
    val containerPadding: CardPaddingModel = CardPaddingModel(),
    val onBannerClick: (BannerTemplate) -> Unit,
    val onBannerChanged: ((Int) -> Unit)? = null,
) : BindableItem{
    override fun getModelId(): Long? = modelId

    override fun layoutId(): Int = 2131558691

    override fun bindingVariableId(): Int? = 53

    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * Properties declared in the body, such as cachedHash and bannerState, are left out of the
     * generated data class equals and hashCode.
     */
    var cachedHash: Int = 0

    val bannerState = FlowFactory.create(0)
    val bannerStateHolder = StateHolder(
        source = bannerState
    )
}
