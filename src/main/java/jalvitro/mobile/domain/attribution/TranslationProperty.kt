/*
 * Attribution property carrying one translation type as a plain String, not restricted to
 * TranslationPropertyType values.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class TranslationProperty(
    val translationType: String
) : AttributionProperty
