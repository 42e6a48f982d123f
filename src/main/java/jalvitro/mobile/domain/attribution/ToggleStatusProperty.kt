/*
 * Carries a required toggle status of type ToggleStatusType as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class ToggleStatusProperty(
    val toggleStatus: ToggleStatusType
) : AttributionProperty
