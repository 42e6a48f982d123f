/*
 * Pairs a request that sends a secret along with a flag to skip it, and a response that reads a
 * PayloadQuestResult from "payload".
 */
package jalvitro.mobile.domain.model.payments

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadQuestResult

object CardSecret {

    data class RQ(@SerializedName("skipSecret") val skipSecret: Boolean, @SerializedName("secret") val secret: String)

    class ResultRS(
        @SerializedName("payload")
        var payload: PayloadQuestResult
    ) : BaseModel()
}
