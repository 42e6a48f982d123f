package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * property defaults to null, not an empty list, when omitted.
 */
data class EventRegionFilterProperty(
    val property: List<String>? = null,
) : AttributionProperty
