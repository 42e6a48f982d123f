/*
 * Holds the request and response bodies that Gson maps to JSON. RQ sends pushToken and appsflyerId
 * under those keys, and RS reads a BaseModel response whose payload is a PayloadResult.
 */
package jalvitro.mobile.domain.model.setup

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object Devices {

    class RS(
        @SerializedName("payload") var payload: PayloadResult
    ) : BaseModel()

    class RQ(
        @SerializedName("pushToken") val pushToken: String,
        @SerializedName("appsflyerId") val appsflyerId: String
    )
}
