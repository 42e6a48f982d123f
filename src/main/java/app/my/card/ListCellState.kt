package app.my.card

import android.view.View
import binding.BindableItem
import status.StatusItem

/**
 * One key of the card password keypad (layout cell_password): its kind ([itemType] 10 is the
 * blank key, 11 the delete key), the text it shows and enters, and the handler its click calls
 * with the clicked view and this cell. It is the keypad row the cell's binding shows (MultiLayoutBinding
 * layout 9 reads it as its StatusItem: [type] and [label]), a row of the keypad list (BindableItem).
 */
class ListCellState(
    val itemType: Int,
    val amount: String,
    val onCellClick: (View, ListCellState) -> Unit,
) : StatusItem(amount, itemType, { view, item -> if (view != null) (item as ListCellState).onCellClick(view, item) }), BindableItem {

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = jalvitro.mobile.R.layout.cell_password

    /** The cell's binding takes its row as variable 53 (MultiLayoutBinding layout 9). */
    override fun bindingVariableId(): Int? = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
