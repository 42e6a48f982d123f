/*
 * Pairs a category tab's numeric id with its title text.
 */
package app.tv

data class TvCategoryTab(
    val id: Long,
    val title: String
)
