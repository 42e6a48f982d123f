/*
 * Holds one trouble text together with lists of solution tags, recommendations, sales event scraps
 * and stats, treatment reviews, hospitals and badges, as one BaseModel.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.RecommendBySolutionTagTemplate
import jalvitro.mobile.domain.model.template.SalesEventBadgeTemplate
import jalvitro.mobile.domain.model.template.SalesEventScrapTemplate
import jalvitro.mobile.domain.model.template.SalesEventStatTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewShortTemplate

/**
 * Only hospitalBadges may be null, so callers must handle that case. The other lists are never
 * null, though they may be empty.
 */
data class TroublesTagsPayloadMap(
    val trouble: TextTemplate,
    val solutionTags: List<TextTemplate>,
    val recommends: List<RecommendBySolutionTagTemplate>,
    val salesEventScraps: List<SalesEventScrapTemplate>,
    val salesEventStats: List<SalesEventStatTemplate>,
    val treatmentReviews: List<TreatmentReviewShortTemplate>,
    val hospitals: List<HospitalTemplate>,
    val hospitalBadges: List<HospitalBadgeTemplate>?,
    val salesEventBadges: List<SalesEventBadgeTemplate>,
) : BaseModel()
