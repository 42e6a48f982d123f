package app.usecase

import repository.ConfigRepository3

/**
 * Holds its repository privately and declares no members of its own.
 */
class ReservationUseCase(private val repository: ConfigRepository3) {
}
