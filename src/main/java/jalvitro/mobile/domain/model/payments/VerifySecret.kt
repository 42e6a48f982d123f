/*
 * Pairs a request carrying only a secret string with a response that reads a PayloadResult from
 * the JSON "payload" key.
 */
package jalvitro.mobile.domain.model.payments

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object VerifySecret {
    data class RQ(@SerializedName("secret") val secret: String)

    class ResultRS(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel()
}
