package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * Both lists are nullable and default to null rather than empty.
 */
data class EventHospitalFilterProperty(
    val hospitalAddtionProperty: List<String>? = null,
    val trouble: List<String>? = null,
) : AttributionProperty
