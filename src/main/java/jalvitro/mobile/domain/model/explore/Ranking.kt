/*
 * Gson-mapped shapes for a paged treatment ranking: RQ carries solution tags, a sort order and an
 * optional next cursor, and RS returns TextTemplate treatments with a PageableTemplate for paging.
 */
package jalvitro.mobile.domain.model.explore

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.enums.SortType

object Ranking {
    /**
     * Unlike the other classes here, no field has SerializedName; solutionTag and sort are
     * required, and next is a val defaulting to null.
     */
    data class RQ(
            var solutionTag: List<Long>,
            var sort: SortType,
            val next: String? = null
    )

    class RS(
            @SerializedName("payload")
            var payload: Payload
    ): BaseModel() {
        data class Payload(
                @SerializedName("treatments")
                var treatments: List<TextTemplate>,

                @SerializedName("pageable")
                var pageable: PageableTemplate
        )
    }
}
