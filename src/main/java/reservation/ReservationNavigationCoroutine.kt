/*
 * Sends the reservation flow back to the calendar by clearing the chosen time, emitting scroll,
 * previous-step and date events, and then emptying the selected date and time schedules.
 */
package reservation

import jalvitro.mobile.domain.model.PayloadTimeScheduleMap
import kotlinx.coroutines.flow.update

suspend fun ReservationNavigationCoroutine(viewModel: ReservationInputViewModel) {
    // A null schedule stays null; otherwise only startAt and endAt are cleared, and every other
    // field is kept.
    viewModel.selectedSchedule.update { selectedSchedule ->
        selectedSchedule?.copy(startAt = null, endAt = null)
    }
    viewModel.scheduleEvents.emit(ReservationMakeEvent(ReservationMakeEventType.SCROLL_TO_CALENDAR, null))
    viewModel.scheduleEvents.emit(ReservationMakeEvent(ReservationMakeEventType.PREVIOUS_STEP, null))
    viewModel.dateEvents.emit(true)
    viewModel.updateSelectedDate(null)
    viewModel.updateTimeSchedules(PayloadTimeScheduleMap(emptyList(), emptyList()), null, false)
}
