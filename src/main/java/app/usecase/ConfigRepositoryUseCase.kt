package app.usecase

import app.api.ZendeskRepository as ConfigRepository2

/**
 * Declares no members beyond the private repository given to the constructor.
 */
class ConfigRepositoryUseCase(
    private val repository: ConfigRepository2
)
