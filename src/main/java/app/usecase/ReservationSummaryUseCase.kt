package app.usecase

import app.repository.ReservationRepository

class ReservationSummaryUseCase(private val repository: ReservationRepository) {
}
