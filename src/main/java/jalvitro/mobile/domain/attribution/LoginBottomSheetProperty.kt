/*
 * Attribution property holding an optional tab option string, kept by @Keep against shrinking.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class LoginBottomSheetProperty(
    val tabOption: String? = null
) : AttributionProperty
