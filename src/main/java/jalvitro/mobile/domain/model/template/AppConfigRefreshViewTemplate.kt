/*
 * Groups three integer refresh intervals, one each for the home, search and explorer views.
 */
package jalvitro.mobile.domain.model.template

data class AppConfigRefreshViewTemplate(
    val refreshHomeIntervalInSeconds: Int,
    val refreshSearchIntervalInSeconds: Int,
    val refreshExplorerIntervalInSeconds: Int,
)
