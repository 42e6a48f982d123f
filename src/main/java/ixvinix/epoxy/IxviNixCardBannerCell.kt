/*
 * Binds the card-banner cell layout to a banner UI model and a parameterless click lambda for the
 * whole card.
 */
package ixvinix.epoxy

import binding.BindableItem
import jalvitro.mobile.R

data class IxviNixCardBannerCell(
    val uiModel: IxviNixCardBannerUiModel,
    val onClickCard: (() -> Unit),
) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.cell_skin_log_card_banner

    override fun requireExecutePendingBindings(): Boolean = false
}
