package app.usecase

import app.api.ReservationRepository

class ReservationUseCase(val repository: ReservationRepository) {
}
