/*
 * Records tab names for several screens as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

/**
 * All names default to null, so callers set only those that apply.
 */
@Keep
data class CommonTabProperty(
    val tvUppertabName: String? = null,
    val searchUpperTabName: String? = null,
    val reviewTabName: String? = null,
    val reservationTabName: String? = null,
    val scrapUppertabName: String? = null,
) : AttributionProperty
