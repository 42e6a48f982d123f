/*
 * Holds one webview URL record; its type and name may be null.
 */
package jalvitro.mobile.domain.model.template

data class WebviewUrlTemplate(
    val id: Long,
    val type: String?,
    val name: WebviewUrlName?,
    val url: String
)
