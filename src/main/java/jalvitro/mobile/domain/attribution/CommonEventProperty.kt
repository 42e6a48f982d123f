/*
 * Holds one optional set of treatment, hospital, category, tag and keyword values as an
 * attribution payload. Every field defaults to null, so a caller passes only the named arguments
 * that apply and the rest stay null.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import androidx.annotation.Keep

@Keep
data class CommonEventProperty(
    val treatmentEventName: String? = null,
    val treatmentEventId: Long? = null,
    val treatmentEventPrice: Int? = null,
    val treatmentName: String? = null,
    val treatmentId: Long? = null,
    val hospitalName: String? = null,
    val hospitalId: Long? = null,
    val hospitalLandmark: String? = null,
    val place: String? = null,
    val solutionTags: List<String>? = null,
    val solutionIds: List<Long>? = null,
    val troubleIds: List<Long>? = null,
    val troubleTags: List<String>? = null,
    val treatmentEventScoreAvg: Float? = null,
    val category1st: String? = null,
    val category2nd: String? = null,
    val imageUrl: String? = null,
    val keyword: String? = null,
    val solutionTag: String? = null,
): EventPayload
