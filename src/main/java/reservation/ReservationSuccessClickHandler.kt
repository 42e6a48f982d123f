/*
 * Dispatches clicks on the reservation success screen by a kind code. Kind 0 sends a
 * ReservationEvent to the home or reservation list deep link, and any other kind navigates up
 * through the dialog host.
 */
package reservation

import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import dialoghost.DialogHostResolver

internal class ReservationSuccessClickHandler(
    private val fragment: ReservationMobileSucessFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // A null value throws nothing, and both null and a detail-click event leave
                // navigation untouched.
                val event = value as ReservationEvent?
                when (event?.type) {
                    // Both deep link routes pass true as the second navigate argument.
                    ReservationEventType.NAVIGATE_TO_HOME_EVENT -> fragment.rootNavigator.navigate(
                        "exampleapp://Home",
                        true
                    )

                    ReservationEventType.NAVIGATE_TO_RESERVATION_LIST_EVENT -> fragment.rootNavigator.navigate(
                        "exampleapp://Reservation",
                        true
                    )

                    ReservationEventType.CLICK_SHOW_DETAIL_EVENT -> {}
                    null -> {}
                }
                return Unit
            }
            else -> {
                // The value is ignored for every kind other than 0.
                DialogHostResolver.resolve(fragment).navigateUp()
                return Unit
            }
        }
    }
}
