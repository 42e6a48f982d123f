/*
 * Request and response shapes for reservation information, with two response types that wrap
 * different payloads.
 */
package jalvitro.mobile.domain.model.reservation

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadReservationMap
import jalvitro.mobile.domain.model.PayloadResult

/**
 * クラス: 予約情報
 */
object Reservation {
    /**
     * The JSON key is hyphenated, unlike the field name, and the id is sent as a string.
     */
    class RQ(
        @SerializedName("hospital-id")
        var hospitalId: String
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadReservationMap
    ) : BaseModel()
    /**
     * With no SerializedName annotation, Gson maps this by its field name, payload.
     */
    data class ResultRS(
        var payload: PayloadResult
    ) : BaseModel()
}
