package app.usecase

import repository.HospitalRepository

/**
 * Holds its repository privately and declares no members of its own.
 */
class UserUseCase(private val repository: HospitalRepository) {
}
