/*
 * Immutable text value with a description and an image that defaults to null.
 */
package jalvitro.mobile.domain.model.template

data class TextTemplate(
    val id: Long,
    val value: String,
    val description: String,
    val image: ImageTemplate? = null
) {
    /**
     * Removes every '#' and keeps all other characters, so "#a #b" becomes "a b".
     */
    fun valueRemoveTags(): String {
        return value.replace("#", "")
    }
}
