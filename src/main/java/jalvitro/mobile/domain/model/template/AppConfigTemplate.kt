/*
 * Holds the app configuration, whose only field is the view refresh intervals.
 */
package jalvitro.mobile.domain.model.template

data class AppConfigTemplate(
    val view: AppConfigRefreshViewTemplate
)
