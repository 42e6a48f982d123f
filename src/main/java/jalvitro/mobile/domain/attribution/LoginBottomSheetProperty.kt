package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

/**
 * Data class equality compares tabOption, so two instances without an option are equal.
 */
@Keep
data class LoginBottomSheetProperty(
    val tabOption: String? = null
) : AttributionProperty
