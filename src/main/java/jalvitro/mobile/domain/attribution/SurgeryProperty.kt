package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * surgeryName defaults to null, so SurgeryProperty() carries no name.
 */
data class SurgeryProperty(
    val surgeryName: String? = null
) : AttributionProperty
