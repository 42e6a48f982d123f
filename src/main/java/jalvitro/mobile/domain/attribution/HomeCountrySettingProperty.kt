/*
 * Attribution property with a required response status and an optional, null-default screen
 * string.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class HomeCountrySettingProperty(
    val responseStatus: String,
    val fromScreen: String? = null
) : AttributionProperty
