/*
 * Holds a list-shaped hospital payload as a data class: separate lists of hospitals, stats, scraps
 * and badges, together with places and paging data.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalScrapTemplate
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate

/**
 * Every field is nullable, so an absent list or pageable arrives as null rather than empty, and
 * the class keeps no link between entries of the separate lists.
 */
data class PayloadHospitalMap(
    val places: List<PlaceTemplate>?,
    val hospitals: List<HospitalTemplate>?,
    val hospitalStats: List<HospitalStatTemplate>?,
    val hospitalScraps: List<HospitalScrapTemplate>?,
    val hospitalBadges: List<HospitalBadgeTemplate>?,
    val pageable: PageableTemplate?
)
