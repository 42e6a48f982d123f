/*
 * Groups hospital locations under one geo cell with a total count, and turns that count into a
 * rounded display label.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.LocationTemplate

data class HospitalClusterTemplate(
    val id: Long,
    val geoCell: String,
    val location: LocationTemplate,
    val count: Int,
    val items: List<HospitalLocationTemplate>
) {
    // Rounds the count down for display; 90..99 shows as 99, negatives and 1000+ as 999
    fun getApproximateCount(): Int {
        return when (count) {
            in 0..<10 -> count
            in 10..<90 -> (count / 10) * 10
            in 90..<100 -> 99
            in 100..<1000 -> (count / 100) * 100
            else -> 999
        }
    }

    fun getApproximateCountString(): String {
        // Counts below 10 print as is and the rest get a plus, e.g. 47 gives "40+", 95 gives
        // "99+", and a negative count gives "999+".
        return if (getApproximateCount() in 0..<10)
            "${getApproximateCount()}"
        else "${getApproximateCount()}+"
    }

}
