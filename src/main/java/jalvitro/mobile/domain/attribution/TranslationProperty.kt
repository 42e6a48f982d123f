package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

/**
 * translationType is any String; TranslationPropertyType values fit but are not enforced.
 */
@Keep
data class TranslationProperty(
    val translationType: String
) : AttributionProperty
