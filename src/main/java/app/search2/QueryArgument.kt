/*
 * Holds the optional keyword, tab and place of a search query.
 */
package app.search2

data class QueryArgument(
    val keyword: String?,
    val tab: String?,
    val place: String?,
)
