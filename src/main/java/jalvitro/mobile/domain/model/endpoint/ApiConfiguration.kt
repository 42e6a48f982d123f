/*
 * Contract that exposes the base API URL and has a developer-mode setter for it.
 */
package jalvitro.mobile.domain.model.endpoint

interface ApiConfiguration {
    val baseApiUrl: String
    fun setDeveloperModeBaseUrl(baseApiUrl: String)
}
