/*
 * Request and response types for making a reservation; the response holds one reservation payload.
 */
package jalvitro.mobile.domain.model.network.reservation

import jalvitro.mobile.domain.model.PayloadSingleReservationMap
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.ReservationTemplate

object MakeReservation {
    /**
     * Only hospitalId must be given; the other fields default to null, an empty memo, an empty
     * questionnaire or an empty ticket list.
     */
    data class RQ(
        var hospitalId: Long,

        var reservationId: Long? = null,

        var startAt: String? = null,

        var endAt: String? = null,

        var memo: String? = "",

        var preliminaryQuestionnaire: ReservationTemplate.PreliminaryQuetionnaire = ReservationTemplate.PreliminaryQuetionnaire("",""),

        var ticketIds: MutableList<Long> = mutableListOf(),
    )

    class RS(
        val payload: PayloadSingleReservationMap,
    ) : BaseModel()
}
