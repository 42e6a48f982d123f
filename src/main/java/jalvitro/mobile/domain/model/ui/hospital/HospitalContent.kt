/*
 * Holds one hospital's display data and derives what the UI shows from it. The companion turns a
 * badge template into badge flags, and the instance methods map nullable stats, operation times
 * and location to strings, booleans and coordinates, with fixed fallbacks when data is missing.
 * Scrap state is a mutable state flow, so it can change while the other fields stay as
 * constructed.
 */
package jalvitro.mobile.domain.model.ui.hospital

import kotlinx.coroutines.flow.MutableStateFlow as ScrapStateFlow

import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.OperationTimeTemplate
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.common.ScrapBaseModel

data class HospitalContent(
    val hospital: HospitalTemplate?,
    val hospitalStat: HospitalStatTemplate?,
    val distance: String,
    val premium: Boolean = false,
    val isScrap: ScrapStateFlow<Boolean>,
    val operationTimeTemplate: List<OperationTimeTemplate> = emptyList(),
    val additionalExplanation: String? = null,
    val commonEventProperty: CommonEventProperty,
    val exceptBrazeEventProperty: ExceptBrazeEventProperty,
    val badgeVisible: BadgeVisible
) : ScrapBaseModel() {
    companion object {
        /**
         * A null badge gives all three flags false; for example, consultation true, monopoly true
         * and mobile false gives (true, false, true).
         */
        fun makeBadgeVisible(badge: HospitalBadgeTemplate?) =
            BadgeVisible(
                badge?.monopolyYn() ?: false,
                badge?.mobileYn() ?: false,
                // consultation is hidden when both the monopoly and the mobile badge are shown
                (badge?.consultationYn()
                    ?: false) && !(badge?.monopolyYn() ?: false && badge?.mobileYn() ?: false),
            )
    }

    /**
     * Missing stats render as "0.0".
     */
    fun average(): String = (hospitalStat?.starPointAverage ?: 0.0).toString()

    /**
     * An entry counts when it has a non-empty start or end time or is a day off; an empty list
     * gives false.
     */
    fun isShowOperationTime(): Boolean = operationTimeTemplate.any { time ->
        val startTime = time.businessTime.startTime
        val endTime = time.businessTime.endTime
        !startTime.isNullOrEmpty() || !endTime.isNullOrEmpty() || time.dayOff
    }

    fun isShowAdditionalInfo(): Boolean = !additionalExplanation.isNullOrEmpty()

    fun visibleReview(): Boolean = (hospitalStat?.reviewCount ?: 0) > 0
    fun visibleSalesCount(): Boolean = (hospitalStat?.salesCount ?: 0) > 0
    /**
     * The rating also shows with a zero average when reviews exist.
     */
    fun visibleRating(): Boolean =
        (hospitalStat?.starPointAverage ?: 0f) > 0f || visibleReview()

    fun visibleCountView(): Boolean = visibleRating() || visibleReview() || visibleSalesCount()

    /**
     * Returns (latitude, longitude), falling back to fixed coordinates for whichever value is
     * missing.
     */
    fun getLocation(): Pair<Double, Double> =
        Pair(
            hospital?.location?.latitude?.toDouble() ?: 37.5015587,
            hospital?.location?.longitude?.toDouble() ?: 127.026319
        )
}
