/*
 * Holds one reservation request form: the hospital, an optional existing reservation, a time
 * range, memos, tickets and checked request types.
 */
package reservation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util.DateTimes
import jalvitro.mobile.domain.model.enums.ReservationRequestType as HospitalRequiredCheckEnum

data class ReservationRequestUiState(
    val hospitalId: Long,
    val reservationId: Long?,
    val startAt: String?,
    val endAt: String?,
    var memos: String,
    @JvmField
    val etcMemo: String, // 추가 메모
    @JvmField
    val interestedTreatment: String?, // 관심진료
    @JvmField
    val recentTreatment: String?, // 최근진료
    val ticketIds: List<Long?>,
    @JvmField
    val checkedRequestTypes: List<HospitalRequiredCheckEnum?>
) {
    /**
     * Parsed once from startAt into its local date; null when startAt is null or parsing gives
     * null. Read-only, so it never follows later changes.
     */
    val dateState = MutableStateFlow(
        startAt?.let { startAt ->
            DateTimes.parseOffsetDateTime(startAt)?.toLocalDate()
        }
    ).asStateFlow()
}
