/*
 * Pairs a cluster entry with a mutable map position and title, and sets its marker priority by
 * whether any clustered hospital item is managed.
 */
package jalvitro.mobile.domain.model.ui.hospital

import com.naver.maps.geometry.LatLng

data class HospitalMapContent(
    val hospitalContent: HospitalClusterContent,
    var location: LatLng,
    var title: String?
) {

    /**
     * Evaluated once at construction.
     */
    val managedHospitals: Boolean = hospitalContent.hospital?.items?.any { it.manages } ?: false

    fun getMarkerPriority() =
        if (managedHospitals) MarkerPriority.MANAGED.value else MarkerPriority.NOT_MANAGED.value

    enum class MarkerPriority(val value: Int) {
        NOT_MANAGED(10),
        MANAGED(1_000),
        SELECTED(10_000),
    }
}
