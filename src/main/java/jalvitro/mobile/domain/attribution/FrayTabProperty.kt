/*
 * Attribution property holding an optional tab click value, null by default.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class FrayTabProperty(
    val tabClick: String? = null
) : AttributionProperty
