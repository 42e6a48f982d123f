package reservation

import jalvitro.mobile.domain.model.enums.ReservationRequestType

/**
 * The selection of an existing reservation under the names ReservationDetailLoadCoroutine uses:
 * [memo] is the stored memo ([ReservationRequestUiState.memos]), [selectedTicketIds] the tickets
 * and [requestTypes] the checked request types.
 */
fun ReservationRequestUiState(
    hospitalId: Long,
    reservationId: Long?,
    startAt: String?,
    endAt: String?,
    memo: String?,
    etcMemo: String,
    interestedTreatment: String?,
    recentTreatment: String?,
    selectedTicketIds: List<Long?>?,
    requestTypes: List<ReservationRequestType?>?,
): ReservationRequestUiState = ReservationRequestUiState(
    hospitalId = hospitalId,
    reservationId = reservationId,
    startAt = startAt,
    endAt = endAt,
    memos = memo.orEmpty(),
    etcMemo = etcMemo,
    interestedTreatment = interestedTreatment,
    recentTreatment = recentTreatment,
    ticketIds = selectedTicketIds.orEmpty(),
    checkedRequestTypes = requestTypes.orEmpty(),
)
