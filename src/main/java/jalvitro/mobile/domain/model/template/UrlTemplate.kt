/*
 * Immutable record tying an id, type and name to one URL string.
 */
package jalvitro.mobile.domain.model.template

data class UrlTemplate(
    val id: Long,
    val type: String,
    val name: String,
    val url: String
)
