package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

/**
 * Event Property : Braze 전송에서 제외되는 property
 */
@Keep
data class ExceptBrazeEventProperty(
    val hospitalSubject: List<String>? = null,
    val hospitalOpenYn: Boolean? = null,
    val hospitalPremium: Boolean? = null,
    val hospitalBadges: List<String>? = null,
    val treatmentEventServeCount: Int? = null,
) : AttributionProperty
