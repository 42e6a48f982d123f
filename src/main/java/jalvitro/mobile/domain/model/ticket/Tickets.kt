/*
 * Holds the two ticket list responses: one with a plain ticket payload and one with tickets
 * grouped by hospital. Each response maps the JSON "payload" field through Gson.
 */
package jalvitro.mobile.domain.model.ticket

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadTicketGroupByHospitalMap
import jalvitro.mobile.domain.model.PayloadTicketMap

object Tickets {
    class TicketListRS(
        @SerializedName("payload")
        var payload: PayloadTicketMap
    ): BaseModel()

    class TicketGroupListRS(
        @SerializedName("payload")
        var payload: PayloadTicketGroupByHospitalMap
    ): BaseModel()
}
