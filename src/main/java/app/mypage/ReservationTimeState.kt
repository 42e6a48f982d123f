package app.mypage

import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import kotlinx.coroutines.flow.update
import reservation.ReservationInputViewModel

/** The reservation input screen's picked time (the request's startAt) and the day's time slots. */
data class ReservationTimeState(
    val selectedTime: String?,
    val timeSlots: List<TimescheduleCell>?,
)

/**
 * The time state ViewActionHandler's date pick clears before the new date loads
 * (`uiState.update { it?.copy(selectedTime = null, timeSlots = null) }`). The picked time lives in
 * the view model's selectedSchedule (startAt/endAt, as selectTimeSchedule writes them); a cleared
 * time clears both, so the old day's time is not submitted with the new date. The slot list is
 * private to the view model and is rebuilt by the new date's load (onDateSelected ->
 * loadTimeSchedules -> updateTimeSchedules), so it is read as null and not written back.
 */
class ReservationTimeStateHolder(private val viewModel: ReservationInputViewModel) {

    val value: ReservationTimeState?
        get() = viewModel.selectedSchedule.value?.let { ReservationTimeState(it.startAt, null) }

    fun update(function: (ReservationTimeState?) -> ReservationTimeState?) {
        val next = function(value)
        viewModel.selectedSchedule.update { schedule ->
            when {
                schedule == null || schedule.startAt == next?.selectedTime -> schedule
                next?.selectedTime == null -> schedule.copy(startAt = null, endAt = null)
                else -> schedule.copy(startAt = next.selectedTime)
            }
        }
    }
}

/** The time state under the name ViewActionHandler's date kind reads. */
val ReservationInputViewModel.uiState: ReservationTimeStateHolder
    get() = ReservationTimeStateHolder(this)
