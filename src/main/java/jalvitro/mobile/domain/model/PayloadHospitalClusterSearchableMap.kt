/*
 * Holds only a cluster level number, without any cluster list.
 */
package jalvitro.mobile.domain.model

data class PayloadHospitalClusterSearchableMap(
    val level: Int,
)
