package app.my.card

import android.view.View

/**
 * One key of the card password keypad (layout cell_password): its kind ([itemType] 10 is the
 * blank key, 11 the delete key), the text it shows and enters, and the handler its click calls
 * with the clicked view and this cell.
 */
class ListCellState(
    val itemType: Int,
    val amount: String,
    val onClick: (View, ListCellState) -> Unit,
) {
    /** The kind, under the name the cell layout binding reads. */
    val type: Int get() = itemType

    /** The shown text, under the name the cell layout binding reads. */
    val label: String get() = amount
}
