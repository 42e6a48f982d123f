package app.usecase

import app.repository.ReservationRepository

class ReservationUseCase(private val repository: ReservationRepository) {
}
