/*
 * Dispatches clicks on the reservation detail screen by a kind code fixed at construction. Kind 0
 * navigates up through the dialog host, and any other kind takes a ReservationDetailEvent and
 * opens the call bottom sheet for that event's reservation content. Implementing Function1 lets
 * one class serve as several different callbacks.
 */
package reservation

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import app.bottomsheet.ClickActionLambda
import dialoghost.DialogHostResolver

internal class ReservationDetailClickHandler(
    private val fragment: ReservationDetailFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                DialogHostResolver.resolve(fragment).navigateUp()
                return Unit
            }
            else -> {
                // A null value does nothing, and a non-null value of another type throws
                // ClassCastException here.
                val event = value as ReservationDetailEvent?
                if (event != null) {
                    // The subject is a constant, so the cannot-change sheet is chosen for every
                    // non-null event.
                    when (ReservationBottomSheetType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET) {
                        ReservationBottomSheetType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET -> {
                            // The event's value must be a ReservationContent, or the cast throws.
                            val reservationData: ReservationContent =
                                event.value as ReservationContent
                            // The sheet's call button runs a ClickActionLambda built with the same
                            // fragment and reservation data.
                            ReservationBottomSheets.showCallBottomSheet(
                                fragment,
                                title = fragment.getString(R.string.call_hospital_desc_change),
                                reservationData,
                                ClickActionLambda(22, fragment, reservationData)
                            )
                        }
                        else -> {}
                    }
                }
                return Unit
            }
        }
    }
}
