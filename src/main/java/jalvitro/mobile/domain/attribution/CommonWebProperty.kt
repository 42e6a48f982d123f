package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

/**
 * pageUrl defaults to null, so the argument can be omitted.
 */
@Keep
data class CommonWebProperty(
    val pageUrl: String? = null,
) : AttributionProperty
