package app.usecase

import app.api.AuthRepository as AccountRepository

/**
 * Declares no members beyond the repository given to the constructor.
 */
class AccountRepositoryUseCase(
    val repository: AccountRepository
)
