/*
 * Request and response shapes for a sorted ranking filtered by solution tags, which returns
 * treatments together with paging data.
 */
package jalvitro.mobile.domain.model.network.explore

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TextTemplate

object Ranking {

    /**
     * solutionTag and sort are required, and only next is optional.
     */
    data class RQ(val solutionTag: List<Long>, val sort: SortType, val next: String? = null)

    class RS(val payload: Payload) : BaseModel() {
        data class Payload(val treatments: List<TextTemplate>, val pageable: PageableTemplate)
    }
}
