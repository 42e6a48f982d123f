/*
 * RQ's next defaults to null, so RQ() builds a request without it; RS parses the payload key into
 * PayloadCashMap.
 */
package jalvitro.mobile.domain.model.selsadex

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadCashMap

import com.google.gson.annotations.SerializedName

object SelsaDex {
    data class RQ(
        val next: String? = null
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadCashMap
    ): BaseModel()
}
