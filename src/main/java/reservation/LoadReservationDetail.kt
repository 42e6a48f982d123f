/*
 * Loads one reservation's detail and fills the detail screen from it. The body is read directly on
 * a 200 response, or parsed from the error body as MakeReservation.RS otherwise, and any exception
 * gives null. A failure flag shows a dialog whose confirm navigates back. Otherwise the mapped
 * payload goes into hospitalScheduleState, ticket cards are built in their own coroutine, and the
 * title bar gets a color, a status label and an optional D-day message.
 */
package reservation

import androidx.lifecycle.viewModelScope
import app.util.DateTimes
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.enums.UriColor
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger

suspend fun LoadReservationDetail(
    viewModel: ReservationDetailViewModel,
    reservationId: Long,
) {
    val response = viewModel.reservationsDetailUseCase.repository.reservationService.reservationsDetail(reservationId)
    val resource = viewModel.resourceManager
    val body =
        try {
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
    // A null body, including a failed parse, skips the dialog and, having no payload, leaves the
    // screen unchanged.
    if (body != null && body.isSuccess == false) {
        viewModel.showOneButtonDialog(
            message = body.message ?: resource.getString(R.string.api_default_error_message),
            onConfirm = { viewModel.navigateBack() },
        )
    } else {
        body?.payload?.let {
            val reservation = DataModelMapper.convert(it)
            viewModel.hospitalScheduleState.update { reservation }
            // Launched separately, so the title bar is set without waiting for the ticket cards.
            viewModel.viewModelScope.launch { viewModel.buildTicketCards(reservation.tickets) }
            Logger.debug()
            // Cancelled reservations get a gray title, and all others the accent color.
            val titleColor = if (reservation.isCancelledType) UriColor.GRAY else UriColor.ACCENT
            val status = resource.getString(reservation.status?.stringResId ?: R.string.default_reservation_status)
            val message = if (reservation.cannotShowReservationMessage) {
                null
            } else {
                resource.getString(reservation.status?.descriptionResId ?: R.string.default_reservation_status).let { msg ->
                    if (reservation.status == ReservationStatusType.CONFIRM) {
                        // A missing reservation time counts as today, which gives zero days and
                        // the visit-today text.
                        val reservationAt = reservation.at?.let { at -> DateTimes.parseOffsetDateTime(at) }?.toLocalDate() ?: DateTimes.today()
                        val betweenDays = kotlin.math.abs(ChronoUnit.DAYS.between(reservationAt, DateTimes.today()))
                        val betweenMonths = kotlin.math.abs(ChronoUnit.MONTHS.between(reservationAt, DateTimes.today()))
                        // Months are checked first: a date 40 days away gives one month and the
                        // month format, while 5 days away gives zero months and the day format
                        // with 5. Both counts are absolute, so past dates format the same way.
                        if (betweenMonths > 0) {
                            msg.format(resource.getFormattedString(R.string.reservation_dday_by_month, betweenMonths))
                        } else if (betweenDays > 0) {
                            msg.format(resource.getFormattedString(R.string.reservation_dday_format, betweenDays))
                        } else {
                            resource.getString(ReservationStatusType.VISIT_EXPECTED_TODAY.descriptionResId ?: R.string.default_reservation_status)
                        }
                    } else {
                        msg
                    }
                }
            }
            viewModel.titleBarModel.setTitle(titleColor, status, message, null)
            viewModel.titleBarModel.setTitle(status)
        }
    }
}
