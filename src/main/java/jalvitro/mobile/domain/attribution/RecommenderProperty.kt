/*
 * Pairs an optional popup answer and error message, both null by default.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class RecommenderProperty(
    val popupAnswer: String? = null,
    val errorMessage: String? = null
) : AttributionProperty
