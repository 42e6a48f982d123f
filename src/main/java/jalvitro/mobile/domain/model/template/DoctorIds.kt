/*
 * Wraps a list of hospital doctor ids in a single value object.
 */
package jalvitro.mobile.domain.model.template

data class DoctorIds(
    val hospitalDoctorIds: List<Long>
)
