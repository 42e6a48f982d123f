/*
 * Wraps one required tab click string as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class PhotoEditorTabProperty(
    val tabClick: String
) : AttributionProperty
