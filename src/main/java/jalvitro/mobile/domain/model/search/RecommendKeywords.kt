/*
 * The request sends one keyword string, and the response reads the JSON key payload into a
 * recommend-keyword map.
 */
package jalvitro.mobile.domain.model.search

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadRecommendKeywordMap

object RecommendKeywords {
    class RQ(val keyword: String)

    class RS(@SerializedName("payload") var payload: PayloadRecommendKeywordMap) : BaseModel()
}
