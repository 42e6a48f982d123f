/*
 * Fetches one hospital's daily schedule and stores its opened schedules in the input view model's
 * ticketContents, or reports a failed reply as no reservable tickets.
 */
package reservation

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.hospital.HospitalSchedule
import kotlinx.coroutines.flow.update

internal class LoadDailyScheduleAction(
    private val viewModel: ReservationInputViewModel,
    private val hospitalId: Long,
) {
    suspend fun execute() {
        val resp = viewModel.hospitalDailyScheduleUseCase.repository.api.hospitalDailySchedule(
            hospitalId
        )
        // Error bodies are parsed as the same RS type; an exception or unreadable body gives null,
        // and then nothing is stored or reported.
        val typedResponse = try {
            if (resp.code() == HTTP_SUCCESS) {
                resp.body()
            } else {
                val body = resp.errorBody()?.string()
                val gson: Gson = Gson()
                gson.fromJson(body, HospitalSchedule.RS::class.java)
            }
        } catch (e: Exception) {
            null
        }
        val rs = typedResponse as? HospitalSchedule.RS
        if (rs != null) {
            if (!rs.isSuccess) {
                // The detail joins code and message, so code 500 with message Busy becomes
                // 500->Busy.
                viewModel.reportError(
                    true,
                    ReservationErrorType.RESERVABLE_TICKET_NOT_FOUND,
                    R.string.ticket_error_ticket_none_reservable,
                    "${rs.code}->${rs.message}"
                )
            } else {
                val payload = rs.payload
                // The previous list is replaced, not merged.
                viewModel.ticketContents.update { payload.openedSchedules }
            }
        }
    }

    companion object {
        private const val HTTP_SUCCESS = 200
    }
}
