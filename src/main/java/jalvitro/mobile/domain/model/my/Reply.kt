/*
 * Request and response shapes for replies: RS wraps a PayloadReplyMap and DeleteRs a
 * PayloadResult, both under "payload".
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadReplyMap
import jalvitro.mobile.domain.model.PayloadResult

object Reply {

    /**
     * Lacking SerializedName, Gson uses the Kotlin name next; it defaults to null.
     */
    data class RQ(
        val next: String? = null
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadReplyMap
    ) : BaseModel()

    class DeleteRs(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel()

}
