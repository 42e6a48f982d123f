/*
 * Order types: RQ identifies an order by its numeric orderId, and RS reads a status and
 * merchantUid from the "payload" key.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel

object Order {
    data class RQ(
        val orderId: Long
    )

    class RS(
        @SerializedName("payload")
        var payload: OrderResponse
    ) : BaseModel() {
        data class OrderResponse(
            val status: String,
            val merchantUid: String
        )
    }
}
