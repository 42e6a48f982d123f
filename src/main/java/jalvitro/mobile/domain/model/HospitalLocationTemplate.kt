/*
 * Places one named hospital at a location, with the manages flag.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.LocationTemplate

data class HospitalLocationTemplate(
    val id: Long,
    val name: String,
    val location: LocationTemplate,
    val manages: Boolean
)
