package app.usecase

import repository.HospitalRepository

/**
 * Holds its repository privately and declares no members of its own.
 */
class RepositoryUseCase3(private val repository: HospitalRepository) {
}
