package spacer

import binding.BindableItem
import jalvitro.mobile.R

/**
 * A blank row that ends a list (card_space layout, no binding variable). No evidence beyond
 * SelectBankBottomSheetViewModel, which adds SpaceListItem(5) after its rows; [size] keeps that value
 * so two spacers of the same size diff as the same row.
 */
data class SpaceListItem(val size: Int) : BindableItem {
    override fun getModelId(): Long? = size.toLong()
    override fun layoutId(): Int = R.layout.card_space
    override fun bindingVariableId(): Int? = null
    override fun requireExecutePendingBindings(): Boolean = false
}
