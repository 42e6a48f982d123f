/*
 * Holds the JSON request and response bodies for submitting a recommend code, which Gson maps by
 * the annotated names.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object Recommend {

    data class RQ(
            @SerializedName("recommendCode")
            val recommendCode: String
    )

    /**
     * The response wraps a PayloadResult under the payload key.
     */
    class RS(
            @SerializedName("payload")
            var payload: PayloadResult
    ): BaseModel()
}
