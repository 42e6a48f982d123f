/*
 * Wraps an optional reservation as an event whose type is always one fixed constant, and folds
 * that constant into hashCode and toString.
 */
package reservation

import jalvitro.mobile.domain.model.reservation.ReservationContent

data class ReservationDetailEvent(val value: ReservationContent?) {
    // The event type is always the same constant
    override fun hashCode(): Int =
        ReservationDetailEventType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET.hashCode() * 31 + (value?.hashCode() ?: 0)

    /**
     * For a missing reservation this prints
     * "ReservationDetailEvent(type=CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET, value=null)".
     */
    override fun toString(): String =
        "ReservationDetailEvent(type=" + ReservationDetailEventType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET +
            ", value=" + value + ")"
}
