package app.usecase

import repository.ScrapDataSource

/**
 * Declares no members beyond the private repository given to the constructor.
 */
class UserRepositoryUseCase(
    private val repository: ScrapDataSource
)
