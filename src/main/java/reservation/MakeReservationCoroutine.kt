/*
 * Sends a reservation request built from the form, then emits a navigation event or shows an error
 * dialog. A 200 reply uses the body, and any other code is parsed from the error body with Gson. A
 * missing body or a parse failure leaves the result null, so nothing is shown or logged.
 */
package reservation
import app.ui.logAttributionEvent

import app.bottomsheet.ClickActionLambda
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.template.ReservationTemplate
import app.ui.AppViewModel

class MakeReservationCoroutine(private val viewModel: ReservationInputViewModel, private val reservationForm: ReservationRequestUiState) {
    suspend fun run() {
        var rs: MakeReservation.RS?
        val form = this.reservationForm
        // This call is outside the try, so any exception it throws reaches the caller.
        val response = viewModel.makeReservationsUseCase.repository.reservationService.makeReservations(MakeReservation.RQ(form.hospitalId, form.reservationId, form.startAt, form.endAt, form.memos, ReservationTemplate.PreliminaryQuetionnaire(form.interestedTreatment, form.recentTreatment), form.ticketIds.filterNotNull().toMutableList()))
        try {
            if (response.code() == 200) {
                rs = response.body() as MakeReservation.RS?
            } else {
                val errorBody = response.errorBody()
                rs = if (errorBody != null) Gson().fromJson(errorBody.string(), MakeReservation.RS::class.java) else null
            }
        } catch (e: Exception) {
            rs = null
        }
        if (rs != null) {
            if (rs.isSuccess) {
                viewModel.scheduleEvents.emit(ReservationMakeEvent(ReservationMakeEventType.NAVIGATE_RESERVATION_SUCCESS, DataModelMapper.convert(rs.payload)))
            } else {
                // Falls back to the generic network error text when the reply has no message.
                viewModel.showOneButtonDialog(message = rs.message ?: viewModel.resourceManager.getString(R.string.network_error), onConfirm = ClickActionLambda(23, rs, viewModel))
            }
            // Logged for every parsed reply, whether the reservation succeeded or failed.
            viewModel.logAttributionEvent(AttributionKeys.RESERVATION_MobileBookingComplete, trackingTagTyped = false)
        }
    }
}
