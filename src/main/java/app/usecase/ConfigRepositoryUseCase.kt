package app.usecase

import repository.ConfigRepository2

/**
 * Declares no members beyond the private repository given to the constructor.
 */
class ConfigRepositoryUseCase(
    private val repository: ConfigRepository2
)
