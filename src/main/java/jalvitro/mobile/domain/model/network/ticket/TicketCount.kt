/*
 * Wraps a single integer count in a nested payload, carried by a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.ticket

import jalvitro.mobile.domain.model.network.common.BaseModel

object TicketCount {
    data class RS(val payload: Payload) : BaseModel() {
        data class Payload(val count : Int)
    }
}
