/*
 * Order models: the request sends an order id, and the response payload returns a status string
 * and a merchant uid.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

object Order {

    class RS(
        val payload: OrderResponse
    ) : BaseModel() {
        data class OrderResponse(
            val status: String,
            val merchantUid: String
        )
    }

    data class RQ(
        val orderId: Long
    ) {
        override fun toString(): String {
            return "RQ(orderId=$orderId)"
        }
    }
}
