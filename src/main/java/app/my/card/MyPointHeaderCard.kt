package app.my.card

import binding.BindableItem
import jalvitro.mobile.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The head of the point screen (card_my_point_header, bound by PriceButtonBinding): the usable
 * points and the points about to expire, with the point guide and info buttons.
 */
data class MyPointHeaderCard(
    @JvmField val usablePoint: StateFlow<String>,
    @JvmField val extinctionPoint: StateFlow<String>,
    @JvmField val onClickPointGuide: () -> Any?,
    @JvmField val onClickInfo: () -> Any?,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_point_header
    override fun requireExecutePendingBindings(): Boolean = false
}
