/*
 * Immutable theme record where only id, title and image are required and every other field may be
 * null.
 */
package jalvitro.mobile.domain.model.template

data class ThemeTemplate(
    val id: Long,
    val title: String,
    val image: ImageTemplate,
    val value: String?,
    val contents: String?,
    val phrase: String?,
    val subPhrase: String?,
    val detailImage: ImageTemplate?,
)
