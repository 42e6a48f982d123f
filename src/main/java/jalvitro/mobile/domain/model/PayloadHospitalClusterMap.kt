/*
 * Pairs a cluster level with a nullable list of hospital clusters.
 */
package jalvitro.mobile.domain.model

data class PayloadHospitalClusterMap(
    val level: Int,
    val clusters: List<jalvitro.mobile.domain.model.template.HospitalClusterTemplate>?,
)
