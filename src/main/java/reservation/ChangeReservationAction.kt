/*
 * Sends a change request for one reservation, built from the form state, and then reads the reply.
 * A success payload is mapped and emitted as the changed-success navigation event, and a failure
 * shows the server's message in a one-button dialog.
 */
package reservation

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.template.ReservationTemplate

internal class ChangeReservationAction(
    private val viewModel: ReservationInputViewModel,
    private val reservationId: Long,
    private val reservationForm: ReservationRequestUiState,
) {
    suspend fun execute() {
        // The questionnaire carries only the form's interested and recent treatment fields.
        val preliminaryQuetionnaire = ReservationTemplate.PreliminaryQuetionnaire(
            interestedTreatment = reservationForm.interestedTreatment,
            recentTreatment = reservationForm.recentTreatment
        )
        // Shadows the constructor parameter: below this line reservationForm is the request body.
        // reservationId takes the form's reservationId field.
        val reservationForm = MakeReservation.RQ(
            hospitalId = reservationForm.hospitalId,
            reservationId = reservationForm.reservationId,
            startAt = reservationForm.startAt,
            endAt = reservationForm.endAt,
            memo = reservationForm.memos,
            preliminaryQuestionnaire = preliminaryQuetionnaire,
            ticketIds = reservationForm.ticketIds.filterNotNull().toMutableList()
        )
        // Null ticket ids were dropped above, so [3, null, 5] is sent as [3, 5]; the path id is
        // the constructor's reservationId.
        val resp = viewModel.changeReservationsUseCase.repository.api.changeReservations(
            reservationId, reservationForm
        )
        // A non-200 reply's error body is parsed into the same RS type so its message can still be
        // shown; any read or parse exception gives null.
        val typedResponse = try {
            if (resp.code() == HTTP_SUCCESS) {
                resp.body()
            } else {
                val body = resp.errorBody()?.string()
                val gson: Gson = Gson()
                gson.fromJson(body, MakeReservation.RS::class.java)
            }
        } catch (e: Exception) {
            null
        }
        val rs = typedResponse as? MakeReservation.RS
        // An unreadable reply leaves rs null, and the action then ends with no event and no
        // dialog.
        if (rs != null) {
            if (rs.isSuccess) {
                val content = DataModelMapper.convert(rs.payload)
                viewModel.scheduleEvents.emit(
                    ReservationMakeEvent(
                        ReservationMakeEventType.NAVIGATE_RESERVATION_CHANGED_SUCCESS,
                        content
                    )
                )
            } else {
                // A null message falls back to the generic unknown-error string.
                val msg = rs.message
                viewModel.showOneButtonDialog(
                    message = msg
                        ?: viewModel.resourceManager.getString(R.string.global_string_error_unknown)
                )
            }
        }
    }

    companion object {
        private const val HTTP_SUCCESS = 200
    }
}
