package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty
import androidx.annotation.Keep

@Keep
data class ExplorerProperty(
    val explorerUppertabName: String? = null
) : AttributionProperty
