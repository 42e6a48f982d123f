/*
 * Immutable value holding a total count and a non-null next string.
 */
package jalvitro.mobile.domain.model.template

data class PageableTemplate(
    val totalCount: Int,
    val next: String
)
