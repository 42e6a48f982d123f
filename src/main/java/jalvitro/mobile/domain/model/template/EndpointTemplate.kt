/*
 * Wraps a single url string in a value object.
 */
package jalvitro.mobile.domain.model.template

data class EndpointTemplate(
    val url: String,
)
