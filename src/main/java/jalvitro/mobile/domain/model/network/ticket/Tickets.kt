/*
 * Holds two BaseModel subclasses, each wrapping a different payload map type.
 */
package jalvitro.mobile.domain.model.network.ticket

import jalvitro.mobile.domain.model.PayloadTicketGroupByHospitalMap
import jalvitro.mobile.domain.model.PayloadTicketMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Tickets {

    /**
     * Differs from TicketListRS only in its payload type.
     */
    class TicketGroupListRS(val payload: PayloadTicketGroupByHospitalMap): BaseModel()

    class TicketListRS(val payload: PayloadTicketMap): BaseModel()

}
