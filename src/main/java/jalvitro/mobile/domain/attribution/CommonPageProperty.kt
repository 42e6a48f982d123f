/*
 * Wraps a required page value, with no default, as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class CommonPageProperty(
    val page: PagePropertyType,
) : AttributionProperty
