package reservation

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment

/**
 * What the mobile reservation screen does with its view model's events (ReservationRepeatOnLifecycle):
 * the step pager moves to the next or previous step; a made or changed reservation opens the success
 * screen with it (ReservationStartCollector reads "extra_reservation_data" and the booking type). The
 * scroll events name sections of the step card that no view in the tree tells apart, so they move nothing.
 */
internal fun ReservationMobileFragment.onReservationMakeEvent(event: ReservationMakeEvent) {
    val pager = (binding as app.ui.binding.FragmentMobileReservationBinding).pager
    when (event.type) {
        ReservationMakeEventType.NEXT_STEP -> pager.currentItem = 1
        ReservationMakeEventType.PREVIOUS_STEP -> pager.currentItem = 0
        ReservationMakeEventType.NAVIGATE_RESERVATION_SUCCESS, ReservationMakeEventType.NAVIGATE_RESERVATION_CHANGED_SUCCESS -> {
            val bookingType = if (event.type == ReservationMakeEventType.NAVIGATE_RESERVATION_SUCCESS) ReservationBookingType.CREATE else ReservationBookingType.CHANGE
            findNavController().navigate(
                R.id.action_reservation_success,
                bundleOf("extra_reservation_data" to event.value as ReservationContent?, "extra_booking_type" to bookingType.name),
            )
        }
        else -> Unit
    }
}
