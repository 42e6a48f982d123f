/*
 * Carries an optional quick menu name, null by default, as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class MenuBannerProperty(
    val quickMenuName: String? = null
) : AttributionProperty
