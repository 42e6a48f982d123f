/*
 * Gson-mapped shapes keyed by a single id: RQ takes a required Long id, and RS wraps a
 * PayloadEventMap payload.
 */
package jalvitro.mobile.domain.model.explore

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadEventMap

object RankingEvent {
    class RQ(
            @SerializedName("id")
            var id: Long
    )

    class RS(
            @SerializedName("payload")
            var payload: PayloadEventMap
    ): BaseModel()
}
