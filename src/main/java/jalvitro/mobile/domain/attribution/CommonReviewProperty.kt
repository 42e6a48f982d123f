/*
 * Describes a reviewed treatment, its event, its hospital and its solution tags as an attribution
 * property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

/**
 * The name and id fields are independent and null by default.
 */
@Keep
data class CommonReviewProperty(
    val treatmentEventName: String? = null,
    val treatmentEventId: Long? = null,
    val treatmentName: String? = null,
    val treatmentId: Long? = null,
    val hospitalId: Long? = null,
    val solutionTags: List<String>? = null,
) : AttributionProperty
