/*
 * Wraps the view refresh intervals as the app's configuration.
 */
package jalvitro.mobile.domain.model

data class AppConfigTemplate(
    val view: AppConfigRefreshViewTemplate
)
