package app.developer

/**
 * A bottom-sheet cell showing [title] with [token] as its description; a click passes the cell
 * itself to [action].
 */
fun DevBottomSheetCell(title: String, token: String, action: (DevBottomSheetCell) -> Unit): DevBottomSheetCell {
    lateinit var cell: DevBottomSheetCell
    cell = DevBottomSheetCell(title = title, description = token, onClickItem = { _: String -> action(cell) })
    return cell
}
