/*
 * Request and response types for keyword rankings.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.RankingTemplate

object KeywordRankings {

    /**
     * RQ has no members, so the request sends no parameters.
     */
    class RQ

    class RS(
        val payload: Payload,
    ) : BaseModel() {

        data class Payload(
            val keywords: List<RankingTemplate>,
        )
    }
}
