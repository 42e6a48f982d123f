/*
 * Holds one response type, which reads a PayloadResult from the JSON "payload" key on top of
 * BaseModel.
 */
package jalvitro.mobile.domain.model.payments

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object CardDelete {
    class RS(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel()
}
