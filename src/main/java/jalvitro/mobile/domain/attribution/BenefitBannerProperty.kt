package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its field.
 */
@Keep
data class BenefitBannerProperty(
    val promotionTitle: String? = null,
) : AttributionProperty
