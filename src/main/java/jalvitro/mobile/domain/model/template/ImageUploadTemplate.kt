/*
 * Immutable value holding an image string, its size and endpoint.
 */
package jalvitro.mobile.domain.model.template

data class ImageUploadTemplate(
    val id: Long,
    val size: Long,
    val image: String,
    val endpoint: EndpointTemplate
)
