/*
 * Gson-mapped shapes for ranking categories: RS wraps a payload holding a list of
 * ExplorerSearchCategoryTemplate entries.
 */
package jalvitro.mobile.domain.model.explore

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate
object RankingCategory {
    /**
     * RQ declares no properties or body, so any instance carries no data.
     */
    class RQ

    class RS(
            @SerializedName("payload")
            var payload: Payload
    ): BaseModel() {
        data class Payload(
                @SerializedName("categories")
                var categories: List<ExplorerSearchCategoryTemplate>
        )
    }
}
