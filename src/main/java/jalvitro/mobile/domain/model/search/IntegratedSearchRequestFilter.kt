/*
 * Bundles four separate request objects, one each for event, review, hospital and tv searches, so
 * a single value carries every filter.
 */
package jalvitro.mobile.domain.model.search

import jalvitro.mobile.domain.model.event.EventSearch
import jalvitro.mobile.domain.model.hospital.HospitalSearch
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.network.tv.Tv
data class IntegratedSearchRequestFilter(
    val eventFilter: EventSearch.RQ,
    val reviewFilter: Review.RQ,
    val hospitalFilter: HospitalSearch.RQ,
    val tvFilter: Tv.RQ
)
