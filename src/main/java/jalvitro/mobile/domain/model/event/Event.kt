/*
 * Holds an event payload map as a response model built on BaseModel.
 */
package jalvitro.mobile.domain.model.event

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadEventMap

object Event {
    class RS(payload: PayloadEventMap) : BaseModel(){
        /**
         * Mutable, so the payload can be replaced after construction.
         */
        @SerializedName("payload")
        var payload: PayloadEventMap = payload
    }
}
