package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

@Keep
data class CommonSearchProperty(
    val keyword: String? = null
) : AttributionProperty
