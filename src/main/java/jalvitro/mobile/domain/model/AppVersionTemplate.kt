/*
 * Describes an app version: the latest version string, whether an update is forced, optional
 * webview URLs and optional contents.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.WebviewUrlName
import jalvitro.mobile.domain.model.template.WebviewUrlTemplate

data class AppVersionTemplate(
    val latestVersion: String,
    val forceUpdate: Boolean,
    val webviewUrls: List<WebviewUrlTemplate>?,
    val contents: String? = null
) {
    /**
     * Both lookups return the first entry with the matching name, or null when the list is null or
     * has no such entry.
     */
    fun getOutsourceWebviewUrl(): WebviewUrlTemplate? {
        return webviewUrls?.find { it.name == WebviewUrlName.OUTSOURCE }
    }

    fun getPrimaryWebviewUrl(): WebviewUrlTemplate? {
        return webviewUrls?.find { it.name == WebviewUrlName.PRIMARY }
    }
}
