/*
 * Group title cell with an empty description, drawn with the group title layout.
 */
package app.developer

import jalvitro.mobile.R

data class DeveloperMenuHeaderCell(private val title: String): DeveloperMenuCell(title, ""){
    override fun getTitle() = title

    override fun layoutId(): Int {
        return R.layout.epoxy_developer_menu_group_title
    }
}
