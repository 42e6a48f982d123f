/*
 * Bundles the data for an event listing: sales events with their products and hospitals, plus
 * scraps, stats, badges and paging data. Pageable is declared var, so it can be reassigned after
 * construction.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SalesEventBadgeTemplate
import jalvitro.mobile.domain.model.template.SalesEventScrapTemplate
import jalvitro.mobile.domain.model.template.SalesEventStatTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate

/**
 * Only hospitalBadges and pageable are nullable and need null checks. Because pageable is a
 * constructor property, reassigning it also changes equals and hashCode.
 */
data class PayloadEventMap(
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitals: List<HospitalTemplate>,
    val salesEventScraps : List<SalesEventScrapTemplate>,
    val salesEventStats : List<SalesEventStatTemplate>,
    val hospitalBadges: List<HospitalBadgeTemplate>?,
    val salesEventBadges : List<SalesEventBadgeTemplate>,
    var pageable: PageableTemplate?, //페이징 정보
)
