package app.usecase

import app.api.ReservationRepository

/**
 * Gives the reservation detail screen the repository it cancels a reservation through.
 */
class CancelReservationUseCase(
    val repository: ReservationRepository
)
