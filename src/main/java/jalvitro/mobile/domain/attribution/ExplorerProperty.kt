/*
 * Attribution property carrying an optional upper tab name, null by default.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class ExplorerProperty(
    val explorerUppertabName: String? = null
) : AttributionProperty
