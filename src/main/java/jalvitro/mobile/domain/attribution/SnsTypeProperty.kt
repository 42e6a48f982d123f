/*
 * Carries the user's required SNS type string as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class SnsTypeProperty(
    val userSnsType: String
) : AttributionProperty
