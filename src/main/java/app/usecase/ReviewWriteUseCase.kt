package app.usecase

import repository.ReservationRepository

/**
 * Holds the reservation repository only and declares no methods.
 */
class ReviewWriteUseCase(
    val repository: ReservationRepository
) {

}
