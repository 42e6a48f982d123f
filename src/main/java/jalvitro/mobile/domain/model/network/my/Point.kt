/*
 * Point models: a response wrapping the point-map payload, an extinction response whose payload
 * holds an integer point value, and a request with an optional next value.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadPointMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Point {

    class RS(
        val payload: PayloadPointMap
    ) : BaseModel()

    /**
     * 포인트 소멸
     */
    class ExtinctionRS(
        val payload: Payload
    ) : BaseModel() {
        data class Payload(
            val point: Int
        )
    }

    data class RQ(
        val next: String? = null
    ) {
        override fun toString(): String {
            return "RQ(next=$next)"
        }
    }
}
