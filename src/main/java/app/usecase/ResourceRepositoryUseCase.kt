package app.usecase

import repository.AccountRepository

/**
 * Only holds an AccountRepository and has no methods of its own.
 */
class ResourceRepositoryUseCase(val repository: AccountRepository)
