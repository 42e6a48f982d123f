/*
 * Holds one optional payload for each result kind. Every property is nullable, so any kind can be
 * null and callers must check each one before use.
 */
package jalvitro.mobile.domain.model.search

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.PayloadRecommendKeywordMap
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.PayloadTvMap

data class SearchResultPayload(
    val event: PayloadEventMap?,
    val review: PayloadReviewMap?,
    val tv: PayloadTvMap?,
    val hospital: PayloadHospitalMap?,
    val payloadRecommendKeywordMap: PayloadRecommendKeywordMap?
)
