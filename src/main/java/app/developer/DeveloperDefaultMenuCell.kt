/*
 * Menu cell with a description, a clickable flag that defaults to true and a String click
 * callback, drawn with the default cell layout.
 */
package app.developer

import jalvitro.mobile.R

data class DeveloperDefaultMenuCell(
    private val title: String,
    val description: String,
    val isClickable: Boolean = true,
    val onClickItem: (String) -> Unit
):DeveloperMenuCell(title, description){
    override fun getTitle() = title

    override fun layoutId(): Int {
        return R.layout.epoxy_developer_menu_default_cell
    }

}
