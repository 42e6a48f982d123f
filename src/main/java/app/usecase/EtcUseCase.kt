package app.usecase

import repository.EtcRepositoryContract

/**
 * Keeps the repository reference only; declares no members of its own.
 */
class EtcUseCase(private val etcRepository: EtcRepositoryContract) {
}
