/*
 * Wraps a BaseModel response whose single payload field, read by Gson from the key payload, holds
 * PayloadMetas.
 */
package jalvitro.mobile.domain.model.setup

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadMetas

object Metas {

    class RS(
        @SerializedName("payload") var payload: PayloadMetas
    ) : BaseModel()
}
