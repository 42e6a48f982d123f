package hospitalmap

import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent

/**
 * One batch of map markers: the hospitals (or clusters) to draw and the cluster level of the
 * batch (the radius index the map uses for cluster markers; null means level 1).
 */
data class HospitalMarkerGroup(
    val contents: List<HospitalMapContent>?,
    val clusterLevel: Int? = null,
)
