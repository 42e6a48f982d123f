/*
 * Confirms a reservation and reports the result the same way the cancel flow does. A failed or
 * unreadable result opens a one-button dialog, and a successful one posts a MoveAction to the
 * hospital detail screen with the reservation's hospitalId. Unlike cancel, no attribution event is
 * logged.
 */
package reservation

import app.core.BundleFactory.bundleOf
import app.dialog.EventBus
import app.dialog.MoveAction
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.reservation.ReservationContent

suspend fun ConfirmReservation(
    viewModel: ReservationDetailViewModel,
    reservation: ReservationContent?,
) {
    // The !! throws on a null reservation before the request is made.
    val response = viewModel.confirmReservationUseCase.repository.reservationService.confirmReservations(reservation!!.id)
    // Error bodies are parsed as MakeReservation.RS so isSuccess and message can be read. A
    // failure yields null, and then the default message is shown.
    val body: BaseModel? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            Gson().fromJson(
                response.errorBody()?.string(),
                MakeReservation.RS::class.java,
            )
        }
    } catch (e: Exception) {
        null
    }
    // The generic dialog appears only for non-200 responses; a 200 with a null body is ignored.
    if (body == null && response.code() != 200) {
        viewModel.showOneButtonDialog(message = viewModel.resourceManager.getString(R.string.api_default_error_message))
    }
    body?.let {
        if (!it.isSuccess) {
            // A null server message falls back to the default error string.
            val resMsg = it.message ?: viewModel.resourceManager.getString(R.string.api_default_error_message)
            viewModel.showOneButtonDialog(message = resMsg)
        } else {
            // 확인 성공
            EventBus.post(MoveAction(R.id.hospitalDetailFragment, bundleOf("extra_hospital_id" to reservation.hospitalId)))
        }
    }
}
