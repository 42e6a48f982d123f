/*
 * Holds one search result as six nullable sections, so any section can be absent without the
 * object failing to build.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.PayloadRecommendKeywordMap
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.PayloadTvMap
import jalvitro.mobile.domain.model.SearchablePayloadMap

/**
 * As a data class, its equality, hashCode and copy cover all six fields, and readers must
 * null-check each section before use.
 */
data class SearchResultPayload(
    val event: PayloadEventMap?,
    val review: PayloadReviewMap?,
    val tv: PayloadTvMap?,
    val hospital: PayloadHospitalMap?,
    val payloadRecommendKeywordMap: PayloadRecommendKeywordMap?,
    val payloadSearchablePayloadMap: SearchablePayloadMap?,
)
