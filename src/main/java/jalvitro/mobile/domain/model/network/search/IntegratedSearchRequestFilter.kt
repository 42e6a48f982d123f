/*
 * Bundles the request objects for event, review, hospital and TV searches, so one integrated
 * search carries a filter for each.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review

data class IntegratedSearchRequestFilter(
    val eventFilter: EventSearch.RQ,
    val reviewFilter: Review.RQ,
    val hospitalFilter: HospitalSearch.RQ,
    val tvFilter: Tv.RQ,
)
