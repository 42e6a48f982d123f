/*
 * Turns a possibly null hospital cluster into marker data, namely an id, a label, coordinates and
 * hospital ids, with a fallback for each missing field.
 */
package jalvitro.mobile.domain.model.ui.hospital

import jalvitro.mobile.R

import jalvitro.mobile.domain.model.template.HospitalClusterTemplate
import jalvitro.mobile.domain.model.ui.resources.FormatResources

data class HospitalClusterContent(
    val hospital: HospitalClusterTemplate?
) {
    /**
     * Yields -1 when the cluster or its id is absent.
     */
    fun getId(): Long = hospital?.id ?: -1L

    fun getDisplayName(): FormatResources {
        // A count of 0, 1 or none shows the first hospital's name, or an empty name if there are
        // no items; a count of 5 shows the description with "5".
        return if ((hospital?.count ?: 0) <= 1) FormatResources(
            R.string.home_marker_sub_description,
            hospital?.items?.firstOrNull()?.name ?: ""
        ) else FormatResources(
            R.string.home_marker_description,
            hospital?.count?.toString() ?: "0"
        )
    }

    // Falls back to fixed default coordinates when the cluster has no location
    fun getLocation(): Pair<Double, Double> {
        return Pair(
            hospital?.location?.latitude?.toDouble() ?: 37.5015587,
            hospital?.location?.longitude?.toDouble() ?: 127.026319
        )
    }

    fun hasHospitalItems(): Boolean = hospital != null && hospital.items?.isNotEmpty() ?: false

    fun getHospitalIds(): List<Long> = hospital?.items?.map { it.id } ?: emptyList()
}
