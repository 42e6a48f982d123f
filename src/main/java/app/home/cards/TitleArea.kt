/*
 * Data for a title row: an optional subtitle, a new-badge flag and an optional click handler.
 */
package app.home.cards

data class TitleArea(
    val title: String,
    val subTitle: String?,
    val showNewBadge: Boolean,
    val onClick: (() -> String)? = null
)
