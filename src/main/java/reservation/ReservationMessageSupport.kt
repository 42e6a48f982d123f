package reservation

import jalvitro.mobile.domain.model.reservation.ReservationContent

/**
 * Whether the reservation detail shows no status description under its title
 * (LoadReservationDetail): a reservation without a status has none to describe. No evidence
 * beyond LoadReservationDetail for other cases.
 */
internal val ReservationContent.cannotShowReservationMessage: Boolean
    get() = status == null
