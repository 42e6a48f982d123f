/*
 * Groups an RQ that carries one keyword string with an RS that extends BaseModel and holds a
 * PayloadRecommendKeywordMap.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.PayloadRecommendKeywordMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object RecommendKeywords {
    class RQ(
        val keyword: String
    )

    class RS(
        val payload: PayloadRecommendKeywordMap
    ) : BaseModel()
}
