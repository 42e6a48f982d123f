/*
 * Wraps an optional page URL, null by default, as an AttributionProperty.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class CommonWebProperty(
    val pageUrl: String? = null,
) : AttributionProperty
