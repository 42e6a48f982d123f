package app.mypage

import androidx.fragment.app.Fragment
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.component.InputModel
import reservation.ReservationBottomSheets
import reservation.ReservationInputViewModel
import java.time.LocalDate

/**
 * The call sheet with a written-out Java action (ViewActionHandler hands it HospitalCallmixAction,
 * a raw Function0): the sheet's call button runs it.
 */
internal fun ReservationBottomSheets.showCallBottomSheet(
    fragment: Fragment,
    title: String,
    reservationContent: ReservationContent,
    onClickCallAction: () -> Any?,
) = showCallBottomSheet(fragment, title, reservationContent) { onClickCallAction() }

/** Whether the coupon input may be registered (ViewActionHandler kind 3 reads it as a property). */
internal val InputModel.isEnabled: Boolean
    get() = isEnabled()

/** A date picked on the reservation calendar (ViewActionHandler's date kind): the view model's selectDate. */
internal fun ReservationInputViewModel.onDateSelected(date: LocalDate, expandTimeScheduleView: Boolean) =
    selectDate(date, expandTimeScheduleView)
