package jalvitro.mobile.domain.attribution

import analytics.EventPayload
import androidx.annotation.Keep

@Keep
data class CommonFilterProperty(
    val sortFilter: Int? = null,
    val radiusFilter: String? = null,
    val userSkintypeFilter: List<String>? = null,
): EventPayload
