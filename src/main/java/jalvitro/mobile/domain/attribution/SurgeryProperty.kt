/*
 * Carries an optional surgery name, null by default, as attribution.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class SurgeryProperty(
    val surgeryName: String? = null
) : AttributionProperty
