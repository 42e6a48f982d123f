package listitem

import binding.BindableItem
import jalvitro.mobile.R

/**
 * One selectable row of a bottom-sheet list: the row's model and what a tap on it does (the tapped
 * model goes to [onClick]). No evidence beyond SelectBankBottomSheetViewModel, whose rows are banks,
 * so the row shows in the bank cell layout under the cells' usual variable id.
 */
data class SelectableListItem<T>(val item: T, val onClick: (T) -> Unit) : BindableItem {
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = R.layout.cell_bank
    override fun bindingVariableId(): Int? = 53
    override fun requireExecutePendingBindings(): Boolean = false
}
