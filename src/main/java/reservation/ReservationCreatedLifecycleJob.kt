/*
 * Sets up the reservation screen's starting data from the fragment arguments each time its
 * lifecycle reaches CREATED. The booking type read from the arguments picks the path. CREATE
 * resets the navigator's selected schedule to an empty request for the hospital, sets the
 * new-reservation title, starts loading hospital info, daily schedule and tickets, then resets the
 * reservation requests. Every other type only loads the existing reservation's detail.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ReservationMobileFragment.reservationCreatedLifecycleJob() {
    // The loads are launched in navigator.viewModelScope, so they keep running when this block is
    // cancelled below CREATED.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // When arguments exist, a missing key reads as 0L; the later -1 fallbacks apply only when
        // arguments is null.
        val extraHospitalId = arguments?.getLong("extra_hospital_id")
        val extraReservationId = arguments?.getLong("extra_reservation_id")
        val extraTicketId = arguments?.getLong("extra_ticket_id", -1)
        //bookingType 결정.
        val bookingType = arguments?.getString("extra_booking_type")?.let { bookingTypeTxt ->
            BookingType.values().firstOrNull { it.name == bookingTypeTxt }
        } ?: BookingType.CREATE

        //bookingType에 따라 초기 데이터 셋팅.
        when (bookingType) {
            // Also taken when the booking type string is absent or matches no enum name.
            BookingType.CREATE -> {
                val hospitalId = extraHospitalId ?: -1
                val ticketId = extraTicketId ?: -1
                //[예약 정보]
                //초기화
                navigator.selectedSchedule.update {
                    // Only hospitalId survives the reset; reservation, times, memos, tickets and
                    // request types start empty.
                    ReservationRequestUiState(
                        hospitalId = hospitalId,
                        reservationId = null,
                        startAt = null,
                        endAt = null,
                        memos = "",
                        etcMemo = "", // 추가 메모
                        interestedTreatment = "", // 관심진료
                        recentTreatment = "", // 최근진료
                        ticketIds = mutableListOf(),
                        checkedRequestTypes = mutableListOf()
                    )
                }
                //타이틀
                navigator.setTitleRes(R.string.reservation_title_new_reservation)
                //[병원 정보] 이용기관 조회
                navigator.viewModelScope.launch {
                    // The three loads run as separate coroutines, so they finish in no fixed
                    // order.
                    navigator.hospitalReservationLoadCoroutine(hospitalId)
                }
                //[달력] 날짜 조회
                navigator.viewModelScope.launch {
                    navigator.loadDailyScheduleAction(hospitalId)
                }
                //[티켓 리스트]
                val ticketIds = if (ticketId == -1L) emptyList() else listOf(ticketId)
                // A ticket id of -1 means no preselected ticket, so the list is empty; an id of 42
                // loads with listOf(42).
                navigator.viewModelScope.launch {
                    navigator.ticketsLoadCoroutine(hospitalId, ticketIds = ticketIds)
                }
                //예약요청사항 초기화
                navigator.updateReservationRequests()

            }
            // 예약 수정/보기
            else -> {
                //[예약 정보]
                val reservationId = extraReservationId ?: -1
                // A missing reservation id becomes -1 only when arguments is null.
                navigator.viewModelScope.launch {
                    navigator.reservationDetailLoadCoroutine(reservationId)
                }
            }
        }
    }
}
