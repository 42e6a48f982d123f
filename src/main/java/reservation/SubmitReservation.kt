/*
 * Submits the reservation form. The checked request types are joined into the memo text. A
 * positive reservationId then changes that reservation, while zero or null makes a new one. Each
 * path starts its request in viewModelScope and logs its attribution event right away.
 */
package reservation

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import jalvitro.mobile.domain.model.enums.ReservationRequestType
import jalvitro.mobile.domain.model.enums.resourceIdToString

/** Makes a new reservation from the selected schedule. */
private suspend fun ReservationInputViewModel.makeReservation(schedule: ReservationRequestUiState) =
    MakeReservationCoroutine(this, schedule).run()

/** Changes reservation [reservationId] to the selected schedule. */
private suspend fun ReservationInputViewModel.changeReservation(reservationId: Long, schedule: ReservationRequestUiState) =
    ChangeReservationAction(this, reservationId, schedule).execute()

fun ReservationInputViewModel.SubmitReservation() {
    val selectedSchedule = this.selectedSchedule.value
    // ETC takes the free-text etcMemo and other types take their string resource, with nulls as
    // empty; for example, a checked type plus ETC with memo "hi" gives "<label> , hi".
    selectedSchedule?.memos = selectedSchedule?.checkedRequestTypes?.joinToString(" , ") { requestType ->
        when (requestType) {
            ReservationRequestType.ETC ->
                selectedSchedule.etcMemo
            else ->
                requestType?.resourceIdToString(appContext)
        }?.toString().orEmpty()
    }.orEmpty()

    Logger.debug()
    val reservationId = selectedSchedule?.reservationId ?: 0L
    // Only a stored id above zero means an existing reservation is being changed.
    if (reservationId > 0) {
        val changeId = selectedSchedule?.reservationId ?: -1L
        val schedule = selectedSchedule!!
        viewModelScope.launch { changeReservation(changeId, schedule) }
        // Logged as soon as the coroutine is launched, not after the change completes.
        logAttributionEvent(AttributionKeys.RESERVATION_RescheduleComplete, isUnique = false)
    } else {
        val schedule = selectedSchedule!!
        viewModelScope.launch { makeReservation(schedule) }
        logAttributionEvent(AttributionKeys.RESERVATION_MakeReservationButtonClick, isUnique = false)
    }
}
