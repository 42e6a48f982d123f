/*
 * Groups lists of TV, TV stat and TV scrap templates with one pageable template; nothing here ties
 * the lists' entries together.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TvScrapTemplate
import jalvitro.mobile.domain.model.template.TvStatTemplate
import jalvitro.mobile.domain.model.template.TvTemplate

data class PayloadTvMap(
    val tvs: List<TvTemplate>,
    val tvStats: List<TvStatTemplate>,
    val tvScraps: List<TvScrapTemplate>,
    val pageable: PageableTemplate
)
