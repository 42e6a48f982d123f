/*
 * Holds three per-view refresh intervals, in seconds: home, search and explorer.
 */
package jalvitro.mobile.domain.model

data class AppConfigRefreshViewTemplate(
    val refreshHomeIntervalInSeconds: Int,
    val refreshSearchIntervalInSeconds: Int,
    val refreshExplorerIntervalInSeconds: Int
)
