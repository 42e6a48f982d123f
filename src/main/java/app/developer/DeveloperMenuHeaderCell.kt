package app.developer

/**
 * Headers have no description, so an empty string is passed up.
 */
data class DeveloperMenuHeaderCell(override val title: String): DeveloperMenuCell(title, ""){
    override fun layoutId(): Int {
        return R.layout.epoxy_developer_menu_group_title
    }
}
