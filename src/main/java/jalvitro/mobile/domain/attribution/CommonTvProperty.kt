/*
 * Holds optional TV details as an AttributionProperty; every field defaults to null, so callers
 * set only what they know.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class CommonTvProperty(
    val tvTitle: String? = null,
    val tvId: Long? = null,
    val tvRunningTime: String? = null,
    val tvCreatedAt: String? = null,
) : AttributionProperty
