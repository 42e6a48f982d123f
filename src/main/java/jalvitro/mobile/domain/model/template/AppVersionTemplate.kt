/*
 * Describes the latest version, whether an update is forced, optional content text and an optional
 * list of named webview URLs.
 */
package jalvitro.mobile.domain.model.template

data class AppVersionTemplate(
    val latestVersion: String,
    val forceUpdate: Boolean,
    val webviewUrls: List<WebviewUrlTemplate>?,
    val contents: String? = null,
) {
    /**
     * Recomputed on each read; null when the list is null or lacks an OUTSOURCE entry, and the
     * first match wins among duplicates.
     */
    val outsourceWebviewUrl: WebviewUrlTemplate?
        get() = webviewUrls?.firstOrNull { it.name == WebviewUrlName.OUTSOURCE }

    val primaryWebviewUrl: WebviewUrlTemplate?
        get() = webviewUrls?.firstOrNull { it.name == WebviewUrlName.PRIMARY }
}
