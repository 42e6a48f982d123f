/*
 * Holds one map cluster of hospitals for a geoCell and turns its exact count into a rounded figure
 * and label for display.
 */
package jalvitro.mobile.domain.model.template

data class HospitalClusterTemplate(
    val id: Long,
    val geoCell: String,
    val location: LocationTemplate,
    val count: Int,
    val items: List<HospitalLocationTemplate>
) {
    /**
     * Rounds count down to a coarse bucket: 47 becomes 40, 95 becomes 99, 250 becomes 200; 1000
     * and above, and any negative count, give 999.
     */
    val approximateCount: Int
        get() {
            when {
                count in 0..9 -> {
                    return count
                }

                count in 10..89 -> {
                    return (count / 10) * 10
                }

                count in 90..99 -> {
                    return 99
                }

                count in 100..999 -> {
                    return (count / 100) * 100
                }

                else -> {
                    return 999
                }
            }
        }

    /**
     * Adds "+" to every bucket above 9, so 47 reads "40+" while 5 stays "5".
     */
    val approximateCountString: String
        get() {
            if (approximateCount in 0..9) {
                return approximateCount.toString()
            }

            return "${approximateCount}+"
        }
}
