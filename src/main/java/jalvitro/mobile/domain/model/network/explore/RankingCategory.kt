/*
 * Shapes for listing ranking categories, where the request carries no fields.
 */
package jalvitro.mobile.domain.model.network.explore

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate

object RankingCategory {
    class RQ

    class RS(val payload: Payload) : BaseModel() {
        /**
         * Categories arrive as one list with no paging data.
         */
        data class Payload(val categories: List<ExplorerSearchCategoryTemplate>)
    }
}
