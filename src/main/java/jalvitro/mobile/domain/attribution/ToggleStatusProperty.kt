package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

/**
 * Keep holds names through shrinking; toggleStatus is required and never null.
 */
@Keep
data class ToggleStatusProperty(
    val toggleStatus: ToggleStatusType
) : AttributionProperty
