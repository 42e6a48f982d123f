/*
 * Contract that supplies the webview's front URLs and domains and rewrites URLs with extra query
 * parameters or a language subpath.
 */
package jalvitro.mobile.domain.model.endpoint

import android.os.Bundle
import jalvitro.mobile.domain.model.template.AppVersionTemplate

interface WebviewUrlConfiguration {
    fun frontUrlsForCookie(): List<String>

    val webFrontUrl: WebFrontUrl

    val webOutsourceDomain: String

    /**
     * The two overloads take the endpoint either from an AppVersionTemplate or from a plain URL
     * string.
     */
    fun setFrontEndpoint(appVersionTemplate: AppVersionTemplate)

    fun setFrontEndpoint(frontUrl: String)

    fun addExtraQueryParams(currentUrl: String, extras: Bundle?): String

    fun addLanguageSubpath(currentUrl: String, languagePath: String): String
}
