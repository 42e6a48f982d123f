package app.usecase

import app.repository.ReservationRepository

class ReservationListUseCase(private val repository: ReservationRepository) {
}
