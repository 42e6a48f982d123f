/*
 * Marks one hospital's name and location on a map, with a manages flag.
 */
package jalvitro.mobile.domain.model.template

data class HospitalLocationTemplate(
    val id: Long,
    val name: String,
    val location: LocationTemplate,
    val manages: Boolean
)
