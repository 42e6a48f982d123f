/*
 * Carries the required section contents string as a kept attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class ShowCaseBannerProperty(
    val sectionContents: String
) : AttributionProperty
