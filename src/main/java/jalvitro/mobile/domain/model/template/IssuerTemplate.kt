/*
 * Immutable value pairing an id with a code and value.
 */
package jalvitro.mobile.domain.model.template

data class IssuerTemplate(
    val id: Long,
    val code: String,
    val value: String
)
