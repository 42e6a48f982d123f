/*
 * Groups the request and response shapes for registering a reservation. RQ is serialized with Gson
 * under the listed JSON keys, and RS wraps the returned single-reservation payload as a BaseModel.
 */
package jalvitro.mobile.domain.model.reservation

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadSingleReservationMap
import jalvitro.mobile.domain.model.template.ReservationTemplate
/**
 * クラス: 予約登録
 */
object MakeReservation {
    /**
     * Only hospitalId must be supplied. The other fields default to null, an empty memo, a
     * questionnaire built from two empty strings and an empty ticket list.
     */
    data class RQ(
        @SerializedName("hospitalId")
        var hospitalId: Long,
        @SerializedName("reservationId")
        var reservationId: Long? = null,
        @SerializedName("startAt")
        var startAt: String? = null,
        @SerializedName("endAt")
        var endAt: String? = null,
        @SerializedName("memo")
        var memo: String? = "",
        @SerializedName("preliminaryQuestionnaire")
        var preliminaryQuestionnaire: ReservationTemplate.PreliminaryQuetionnaire = ReservationTemplate.PreliminaryQuetionnaire(
            "",
            ""
        ),
        @SerializedName("ticketIds")
        var ticketIds: List<Long> = ArrayList(),
    )

    class RS(
        val payload: PayloadSingleReservationMap
    ) : BaseModel()
}
