/*
 * Plain title data: text, optional subtitle, badge flag and optional click.
 */
package app.home.cards

data class Title(
    val title: String,
    val subTitle: String? = null,
    val isBadgeVisible: Boolean,
    val onClick: (() -> Unit)? = null
)
