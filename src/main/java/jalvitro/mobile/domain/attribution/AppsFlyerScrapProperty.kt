/*
 * Carries content, price, currency, hospital, place, treatment and tag or id string fields as an
 * attribution property. Every field is nullable with a null default, so unset values stay null.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class AppsFlyerScrapProperty(
    val af_content: String? = null,
    val af_price: Int? = null,
    val af_content_id: Long? = null,
    val af_content_type: String? = null,
    val af_currency: String? = null,
    val hospitalName: String? = null,
    val hospitalId: Long? = null,
    val hospitalLandmark: String? = null,
    val place: String? = null,
    val treatmentId: Long? = null,
    val solutionTags: String? = null,
    val solutionIds: String? = null,
    val troubleIds: String? = null,
    val troubleTags: String? = null
) : AttributionProperty
