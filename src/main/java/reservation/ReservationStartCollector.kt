/*
 * Fills the reservation success screen from the fragment's arguments whenever its lifecycle is at
 * least CREATED. It reads the ReservationContent and stores it in ticketsState. It submits one
 * ticket card per ticket to the list adapter and starts a member summary fetch into
 * reservationState. It then sets the title from the booking type. collect suspends, so it must be
 * called from a coroutine, and repeatOnLifecycle reruns the block each time the lifecycle reaches
 * CREATED again.
 */
package reservation

import app.ui.actions.FunctionDispatcher
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReservationStartCollector(private val fragment: ReservationMobileSucessFragment) {
    suspend fun collect() = with(fragment) {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            with(navigator) {
                // 예약 정보 가져오기
                val reservationData: ReservationContent? = arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the typed getParcelable is used. Older versions use the
                        // untyped call with a safe cast, so a stored value of another type yields
                        // null.
                        args.getParcelable("extra_reservation_data", ReservationContent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("extra_reservation_data") as? ReservationContent
                    }
                }
                // Without reservation data the ticket state, list and summary fetch are skipped,
                // but the title below is still set.
                reservationData?.let { reservationContent ->
                    ticketsState.update { reservationContent }
                    val tickets = reservationContent.tickets
                    // isLast is true only for the final ticket. With three tickets, only index 2
                    // gets it.
                    listAdapter.submitList(
                        tickets.mapIndexed { index, ticket ->
                            ReservationTicketContentCard(
                                content = ticket,
                                onClick = FunctionDispatcher(
                                    29
                                ),
                                false,
                                isLast = (tickets.lastIndex == index)
                            )
                        },
                        null
                    )

                    // This fetch runs in viewModelScope rather than the lifecycle block, so it is
                    // not cancelled when that block stops.
                    viewModelScope.launch {
                        // 멤버 요약 정보 가져오기
                        getSummaryUseCase
                            .fetchMemberSummary()
                            .also { result ->
                                if (result.isSuccess.not()) {
                                    // On failure reservationState keeps whatever value it held
                                    // before.
                                    return@also
                                }
                                reservationState.update {
                                    result.getOrNull()
                                }
                            }
                    }
                }

                // Matching is by exact enum name, and an absent or unknown name falls back to
                // CREATE.
                val bookingType = ReservationBookingType.entries.firstOrNull {
                    it.name == fragment.arguments?.getString("extra_booking_type")
                } ?: ReservationBookingType.CREATE

                when (bookingType) {
                    ReservationBookingType.CREATE -> {
                        titleBar.setTitle(fragment.getString(R.string.reservation_ticket_card))
                    }
                    ReservationBookingType.CHANGE -> {
                        titleBar.setTitle(fragment.getString(R.string.reservation_ticket_card_change))
                    }
                }
            }
        }
    }
}
