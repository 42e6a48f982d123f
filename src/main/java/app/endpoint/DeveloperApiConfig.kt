/*
 * Holds the API base URL, which only a non-empty developer-mode URL can replace; reading it before
 * any URL is set throws.
 */
package app.endpoint

import jalvitro.mobile.domain.model.endpoint.ApiConfiguration

class DeveloperApiConfig : ApiConfiguration {
    override lateinit var baseApiUrl: String

    override fun setDeveloperModeBaseUrl(url: String) {
        if (url.isNotEmpty()) {
            baseApiUrl = url
        }
    }
}
