/*
 * Pairs an empty request with a response whose nested Payload maps the JSON key keywords to a list
 * of ranking templates.
 */
package jalvitro.mobile.domain.model.search

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.RankingTemplate
object KeywordRankings {

    class RQ()

    class RS(@SerializedName("payload") var payload: Payload) : BaseModel() {

        data class Payload(@SerializedName("keywords") var keywords: List<RankingTemplate>)
    }

}
