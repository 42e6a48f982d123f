/*
 * Three nullable string fields describe a section, and each defaults to null, so any subset may be
 * given.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

import androidx.annotation.Keep

@Keep
data class CommonBannerProperty(
    val sectionName: String? = null,
    val sectionContents: String? = null,
    val sectionPosition: String? = null
) : AttributionProperty
