package reservation

import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.reservation.ReservationContent

internal class CancelRequestReservationAction(
    private val viewModel: ReservationDetailViewModel,
    private val reservationContent: ReservationContent?,
) {
    suspend fun execute() {
        // Throws if reservationContent is null, so this action must only run once a reservation is
        // loaded.
        val reservationId = reservationContent!!.id
        val resp = viewModel.cancelRequestReservationUseCase.repository.api.cancelRequestReservations(
            reservationId
        )
        // Non-200 replies are parsed as the same RS shape so the server's message can still be
        // shown. Any read or parse exception yields null, and then the generic error text shows.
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
        // A body of any other type casts to null, giving neither a dialog nor navigation.
        val rs: BaseModel? = typedResponse as? MakeReservation.RS
        if (rs == null && resp.code() != HTTP_SUCCESS) {
            viewModel.showOneButtonDialog(message = viewModel.resourceManager.getString(R.string.global_string_error_unknown))
        }
        if (rs != null) {
            // A false flag shows the server message, or the generic error text when it is null.
            // Otherwise the screen moves to the hospital detail for this reservation's hospital.
            if (rs.isSuccess == false) {
                val msg = rs.message
                viewModel.showOneButtonDialog(
                    message = msg
                        ?: viewModel.resourceManager.getString(R.string.global_string_error_unknown)
                )
            } else {
                val args = BundleFactory.create("extra_hospital_id" to reservationContent.hospitalId)
                // The hospital page is a web page (WebFragment loads extra_url): its address, as the other callers give it.
                args.putString("extra_url", viewModel.webviewUrlConfiguration.webFrontUrl.hospitalDetail(reservationContent.hospitalId))
                val action = MoveAction(
                    actionId = R.id.actionReservationDetailFragmentToHospitalDetailFragment,
                    bundle = args
                )
                EventBus.emit(action)
            }
        }
    }

    companion object {
        private const val HTTP_SUCCESS = 200
    }
}
