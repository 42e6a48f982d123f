/*
 * Mutable state of one list tab: paging info, its request filter and loaded items.
 */
package app.tv

import jalvitro.mobile.domain.model.network.tv.TvList
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.tv.TvContent

data class TvListTab(
    var pageable: PageableTemplate?,
    var requestFilter: TvList.RQ,
    var items: List<TvContent>
)
