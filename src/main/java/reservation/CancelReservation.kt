/*
 * Cancels a reservation through the reservation service and turns the response into feedback on
 * the detail screen. A 200 response uses the typed body, while any other status has its error body
 * parsed with Gson as MakeReservation.RS, and a parse exception becomes null. A failed result
 * opens a one-button dialog, and a successful one posts a MoveAction carrying the hospitalId. An
 * attribution event is then logged.
 */
package reservation

import app.core.BundleFactory.bundleOf
import app.dialog.EventBus
import app.dialog.MoveAction
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.reservation.ReservationContent

suspend fun CancelReservation(
    viewModel: ReservationDetailViewModel,
    reservation: ReservationContent?,
) {
    // The !! throws on a null reservation before any request is sent, so no dialog or attribution
    // follows.
    val response = viewModel.cancelReservationUseCase.repository.reservationService.cancelReservations(reservation!!.id)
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
    // Only non-200 responses get this fallback; a 200 with a null body shows nothing and does not
    // navigate.
    if (body == null && response.code() != 200) {
        viewModel.showOneButtonDialog(message = viewModel.resourceManager.getString(R.string.api_default_error_message))
    }
    // An unreadable error body shows the default message. Success opens the hospital detail screen
    // for this reservation's hospital.
    body?.let {
        if (!it.isSuccess) {
            val resMsg = it.message ?: viewModel.resourceManager.getString(R.string.api_default_error_message)
            viewModel.showOneButtonDialog(message = resMsg)
        } else {
            // 취소 성공
            EventBus.post(MoveAction(R.id.hospitalDetailFragment, bundleOf("extra_hospital_id" to reservation.hospitalId)))
        }
    }
    // Runs after either outcome, and isOnce = false records it on every call.
    viewModel.trackAttribution(AttributionKeys.RESERVATION_CancelComplete, isOnce = false)
}

/** Logs [key] as an attribution event; [isOnce] marks it as logged once per user (isUnique). */
private fun app.ui.AppViewModel.trackAttribution(key: AttributionKeys, isOnce: Boolean) =
    logAttributionEvent(key, isUnique = isOnce)
