package app.ui.host

import reservation.ReservationRequestUiState

/**
 * The request with its status, notice and error messages cleared. The request state holds none of
 * those messages, so the copy equals the request.
 */
internal fun ReservationRequestUiState.copy(
    statusMessage: String,
    noticeMessage: String,
    errorMessage: String,
): ReservationRequestUiState = copy()
