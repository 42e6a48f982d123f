package app.usecase

import app.api.ZendeskRepository as ConfigRepository2

/**
 * Declares no members beyond the repository given to the constructor, which callers use directly.
 */
class ConfigRepositoryUseCase(
    val repository: ConfigRepository2
)
