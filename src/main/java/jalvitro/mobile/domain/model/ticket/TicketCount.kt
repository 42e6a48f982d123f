/*
 * Holds the parsed response that returns a ticket count, with the count nested inside a payload
 * object.
 */
package jalvitro.mobile.domain.model.ticket

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel

object TicketCount {
    data class RS(
        @SerializedName("payload")
        var payload: Payload
    ): BaseModel() {
        data class Payload(
            @SerializedName("count")
            var count: Int
        )
    }
}
