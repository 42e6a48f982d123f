package app.developer

import jalvitro.mobile.R

/**
 * Data class equality includes the onClickItem lambda, so separate lambda instances compare
 * unequal.
 */
data class DevBottomSheetCell(
    private val title: String,
    val description: String,
    val onClickItem: (String) -> Unit
):DeveloperMenuCell(title, description){
    override fun getTitle() = title

    override fun layoutId(): Int {
        return R.layout.epoxy_developer_menu_bottom_sheet_cell
    }

    companion object {
        /** The same cell as the [DevBottomSheetCell] function builds, under the names [label] and [onClick]. */
        operator fun invoke(label: String, token: String, onClick: (DevBottomSheetCell) -> Unit): DevBottomSheetCell =
            DevBottomSheetCell(title = label, token = token, action = onClick)
    }

}
