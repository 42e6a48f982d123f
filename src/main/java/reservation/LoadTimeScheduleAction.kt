/*
 * Loads the time slots for the selected schedule's hospital on the given date, hands them to
 * updateTimeSchedules with the selected start time, and can then ask the screen to scroll to them.
 */
package reservation

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.hospital.HospitalSchedule

internal class LoadTimeScheduleAction(
    private val viewModel: ReservationInputViewModel,
    private val date: String?,
    private val scrollToTimeSchedule: Boolean,
) {
    suspend fun execute() {
        val hospitalId = viewModel.selectedSchedule.value?.hospitalId
        // With no selected hospital the id sent is -1, and a null date is sent as an empty string.
        val resp = viewModel.hospitalTimeSchedulesUseCase.repository.api.hospitalTimeSchedule(
            hospitalId ?: -1L, date ?: ""
        )
        val typedResponse = try {
            if (resp.code() == HTTP_SUCCESS) {
                resp.body()
            } else {
                val body = resp.errorBody()?.string()
                val gson: Gson = Gson()
                gson.fromJson(body, HospitalSchedule.TimeRS::class.java)
            }
        } catch (e: Exception) {
            null
        }
        val rs = typedResponse as? HospitalSchedule.TimeRS
        if (rs != null) {
            val payload = rs.payload
            // A missing payload or an unreadable reply changes nothing and emits no scroll.
            if (payload != null) {
                viewModel.updateTimeSchedules(
                    payload,
                    startAt = viewModel.selectedSchedule.value?.startAt,
                    true
                )
                // The scroll event goes out only after the slots are updated, and only when the
                // caller asked for it.
                if (scrollToTimeSchedule) {
                    viewModel.scheduleEvents.emit(
                        ReservationMakeEvent(
                            ReservationMakeEventType.SCROLL_TO_TIMESCHEDULE,
                            null
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val HTTP_SUCCESS = 200
    }
}
