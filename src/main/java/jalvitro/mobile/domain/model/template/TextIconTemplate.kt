/*
 * Immutable text value with a description; the image is nullable and has no default.
 */
package jalvitro.mobile.domain.model.template

data class TextIconTemplate(
    val id: Long,
    val value: String,
    val description: String,
    val image: ImageTemplate?
)
