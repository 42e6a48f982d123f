package app.usecase

import app.api.ScrapRepository

/**
 * Declares no members beyond the repository given to the constructor, which callers use directly.
 */
class UserRepositoryUseCase(
    val repository: ScrapRepository
)
