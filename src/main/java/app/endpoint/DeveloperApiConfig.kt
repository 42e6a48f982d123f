package app.endpoint

import jalvitro.mobile.domain.model.endpoint.ApiConfiguration

class DeveloperApiConfig : ApiConfiguration {
    private var baseApiUrl: String? = null

    override fun getBaseApiUrl(): String? {
        return baseApiUrl
    }

    /**
     * An empty url is ignored, so the previously set base URL stays in place.
     */
    override fun setDeveloperModeBaseUrl(url: String) {
        if (url.isNotEmpty()) {
            baseApiUrl = url
        }
    }
}
