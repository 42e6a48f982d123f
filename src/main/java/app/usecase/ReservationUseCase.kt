package app.usecase

import app.api.ReservationRepository

class ReservationUseCase(private val repository: ReservationRepository) {
}
