/*
 * Emits a NEXT_STEP schedule event, then sets the title to the reservation-info text.
 */
package reservation

import jalvitro.mobile.R

suspend fun ReservationInputViewModel.EmitNextStep() {
    scheduleEvents.emit(ReservationMakeEvent(ReservationMakeEventType.NEXT_STEP, null))
    setTitleRes(R.string.title_bar_text_enter_reservation_info)
}
