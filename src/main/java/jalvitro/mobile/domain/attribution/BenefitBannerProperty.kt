/*
 * Holds one optional promotion title as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

import androidx.annotation.Keep

/**
 * Kept from removal and renaming during code shrinking.
 */
@Keep
data class BenefitBannerProperty(
    val promotionTitle: String? = null,
) : AttributionProperty
