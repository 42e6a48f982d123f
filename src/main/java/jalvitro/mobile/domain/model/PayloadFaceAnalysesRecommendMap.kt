/*
 * Gathers sales events, hospitals and sales products with event stats, scraps and badges, plus
 * hospital badges, into one value. Each list is nullable, so any of them can be absent
 * independently of the others.
 */
package jalvitro.mobile.domain.model

data class PayloadFaceAnalysesRecommendMap(
    val salesEvents: List<jalvitro.mobile.domain.model.template.SalesEventTemplate>?,
    val hospitals: List<jalvitro.mobile.domain.model.template.HospitalTemplate>?,
    val salesProducts: List<jalvitro.mobile.domain.model.template.SalesProductTemplate>?,
    val salesEventStats: List<jalvitro.mobile.domain.model.template.SalesEventStatTemplate>?,
    val salesEventScraps: List<jalvitro.mobile.domain.model.template.SalesEventScrapTemplate>?,
    val hospitalBadges: List<jalvitro.mobile.domain.model.template.HospitalBadgeTemplate>?,
    val salesEventsBadges: List<jalvitro.mobile.domain.model.template.SalesEventBadgeTemplate>?,
)
