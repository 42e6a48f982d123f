package app.usecase

import app.api.ReservationRepository

/**
 * Gives the reservation detail screen the repository it cancels a pending reservation request through.
 */
class CancelRequestReservationUseCase(
    val repository: ReservationRepository
)
