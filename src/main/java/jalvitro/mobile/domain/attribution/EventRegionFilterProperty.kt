/*
 * Wraps a single optional string list, null by default, as an AttributionProperty.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class EventRegionFilterProperty(
    val property: List<String>? = null,
) : AttributionProperty
