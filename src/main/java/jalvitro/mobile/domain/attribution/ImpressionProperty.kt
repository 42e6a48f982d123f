/*
 * Attribution property for an impression: nullable hospital and treatment event ids and names plus
 * an exposure rank, guarded by @Keep against shrinking.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class ImpressionProperty(
    val hospitalId: Long? = null,
    val hospitalName: String? = null,
    val treatmentEventId: Long? = null,
    val treatmentEventName: String? = null,
    val exposureRank: Int? = null
) : AttributionProperty
