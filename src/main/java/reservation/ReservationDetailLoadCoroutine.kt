/*
 * Loads one reservation by id and turns it into the input screen's state for viewing it. The
 * service response, or its parsed error body, gives a payload; without one the function returns
 * with nothing changed. The payload fills selectedSchedule first. Hospital, daily-schedule and
 * usable-ticket loads then start as separate jobs, and the title, bottom action label and selected
 * date are set last.
 */
package reservation

import androidx.lifecycle.viewModelScope
import app.api.ReservationRepository
import app.compat.toYearMonth
import app.util.toOffsetDateTime
import app.util.toSeoulZone
import app.logging.Logger2
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ReservationDetailLoadCoroutine(viewModel: ReservationInputViewModel, reservationId: Long) {
    val response = (viewModel.reservationUseCase.repository as ReservationRepository).service
        .reservationsDetail(reservationId)
    // A non-200 reply is read as an error body of the same RS shape. A read or parse exception, an
    // absent body or a null payload all end the function before any state update.
    val payload = try {
        if (response.code() == 200) {
            response.body()
        } else {
            val errorBody = response.errorBody()?.string()
            if (errorBody != null) Gson().fromJson(errorBody, MakeReservation.RS::class.java) else null
        }
    } catch (e: Exception) {
        null
    }?.payload ?: return
    val reservationContent = DataModelMapper.convert(payload)
    val hospitalId = payload.hospital.id
    val reservation = payload.reservation

    // 예약 관련 로직
    val endAt = reservation.at.toOffsetDateTime()
        .plusMinutes(30) // 종료 시간: at + 30분
        .toSeoulZone()
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    // endAt is start plus 30 minutes in the Seoul zone, so a start of 10:00+09:00 gives an endAt
    // of 10:30+09:00. startAt keeps the raw received string.
    viewModel.selectedSchedule.update { _ ->
        ReservationRequestUiState(
            hospitalId = hospitalId,
            reservationId = reservationId,
            startAt = reservation.at,
            endAt = endAt,
            memo = reservation.memo,
            etcMemo = reservationContent.getEtcMemo(viewModel.context),
            interestedTreatment = reservation.preliminaryQuestionnaire.interestedTreatment,
            recentTreatment = reservation.preliminaryQuestionnaire.recentTreatment,
            selectedTicketIds = reservation.ticketIds,
            requestTypes = reservationContent.getRequestTypes(viewModel.context),
        )
    }

    // 병원 관련 로직
    viewModel.viewModelScope.launch {
        // Each load runs in its own viewModelScope job, so the three run side by side and are not
        // awaited before the updates below.
        viewModel.hospitalReservationLoadCoroutine(hospitalId)
    }

    // 데일리 스케줄 관련 로직
    viewModel.viewModelScope.launch {
        viewModel.loadDailyScheduleAction(hospitalId)
    }

    // 사용할 수 있는 티켓 관련 로직
    viewModel.viewModelScope.launch {
        LoadUsableTickets(viewModel, reservationContent.tickets, hospitalId)
    }

    viewModel.updateReservationRequests()
    viewModel.setTitleRes(R.string.detail_title)
    viewModel.selectedDateState.update {
        it.copy(
            bottomActionTitle = viewModel.resourceManager.getString(R.string.detail_title),
        )
    }

    // The date comes from the start's own offset, not the Seoul conversion used for endAt.
    val localDate = reservation.at.toOffsetDateTime().toLocalDate()
    Logger2.debug("localDate: ${localDate?.toYearMonth()}")
    viewModel.selectDate(localDate, false)
}
