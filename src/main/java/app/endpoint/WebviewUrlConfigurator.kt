package app.endpoint

import android.net.Uri
import android.os.Bundle
import app.core.getQueryParameterSafe
import jalvitro.mobile.domain.constants.Constants.EndpointEnv
import jalvitro.mobile.domain.constants.Constants.LanguageEnv
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.AppVersionTemplate
import app.logging.Logger2 as Logger

class WebviewUrlConfigurator : WebviewUrlConfiguration {
    companion object {
        fun defaultFrontUrl() : String {
            // Uses the first entry whose flavor equals "globalProduct".
            return EndpointEnv.entries.find { it.flavor.contentEquals("globalProduct") }
                ?.baseFrontUrl
                ?: EndpointEnv.PROD.baseFrontUrl
        }

        fun defaultOutsourceFrontUrl() : String {
            return EndpointEnv.entries.find { it.flavor.contentEquals("globalProduct") }
                ?.baseOutsourceFrontUrl
                ?: EndpointEnv.PROD.baseOutsourceFrontUrl
        }

        fun isLanguageCode(languageCode: String?) : Boolean {
            // A null or empty code, or any code that matches no LanguageEnv language, returns
            // false.
            languageCode?.let {
                return it.isNotEmpty()
                        && LanguageEnv.entries.any { _it -> _it.language.contentEquals(it) }
            }

            return false
        }
    }

    private var frontEndpoint: WebFrontUrl? = null
    private var outsourceDomain: String? = null

    override fun setFrontEndpoint(appVersion: AppVersionTemplate) {
        var outsourceFrontUrl = appVersion.outsourceWebviewUrl?.url ?: defaultOutsourceFrontUrl()
        var frontUrl = appVersion.primaryWebviewUrl?.url ?: defaultFrontUrl()
        updateUrls(frontUrl, outsourceFrontUrl)
    }

    override fun setFrontEndpoint(url: String) {
        // Only the front URL comes from the caller; the outsource domain is reset to its default.
        updateUrls(url, defaultOutsourceFrontUrl())
    }


    override fun addExtraQueryParams( originUrl: String, extras: Bundle?): String {
        var uriBuilder = Uri.parse(originUrl).buildUpon()
        // Each key is checked against the original URL, so a parameter already in its query is
        // never overwritten or duplicated.
        extras?.keySet()?.forEach { key ->
            if (Uri.parse(originUrl).getQueryParameterSafe(key) == null) {
                uriBuilder?.appendQueryParameter(key, extras.getString(key))
            }
        }

        val url = uriBuilder.toString()
        Logger.log()
        return url
    }

    override fun addLanguageSubpath(originUrl: String, language: String): String {
        val uri = Uri.parse(originUrl)
        val domain = Uri.parse(frontEndpoint!!.domain)

        val inOurDomain = (uri.host == domain.host)
        val first = uri.pathSegments.firstOrNull()
        val hasLanguageCode = isLanguageCode(first)

        isLanguageCode(first)
        Logger.logError()

        return if (inOurDomain && !hasLanguageCode) {
            // Clearing the path and then appending the language before each original segment
            // inserts the language first, and keeps the query and fragment.
            val url = uri.buildUpon()
                .path(null)
                .appendPath(language)
                .apply { uri.pathSegments.forEach { appendPath(it) } }
                .build()
                .toString()
            url
        } else {
            originUrl
        }
    }

    fun updateUrls(frontUrl: String, outsourceUrl: String) {
        // A rejected URL leaves the old endpoint, which stays null after a first rejected call, so
        // later !! accessors throw.
        if (frontUrl.isNotEmpty() && frontUrl.startsWith("https://")) {
            frontEndpoint = WebFrontUrl(frontUrl)
            Logger.log()
        } else {
            frontEndpoint.toString()
            Logger.logError()
        }

        if (outsourceUrl.isNotEmpty() && outsourceUrl.startsWith("https://")) {
            outsourceDomain = outsourceUrl
            Logger.log()
        } else {
            Logger.logError()
        }
    }

    override fun frontUrlsForCookie() : List<String> {
        // Throws when no front endpoint is stored; a null outsource domain is simply left out of
        // the list.
        return listOfNotNull(frontEndpoint!!.domain, outsourceDomain)
    }

    override val webFrontUrl: WebFrontUrl
        get() = frontEndpoint!!

    override val webOutsourceDomain: String
        get() = outsourceDomain!!
}
