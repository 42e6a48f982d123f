/*
 * Describes a doctor for face analysis by id, name, description lines and icon image.
 */
package jalvitro.mobile.domain.model.template

data class FaceAnalysesDoctorTemplate(
    val id: Long,
    val name: String,
    val descriptions: List<String>,
    val icon: ImageTemplate,
)
