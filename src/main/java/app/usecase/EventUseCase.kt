package app.usecase

import repository.AccountRepository

/**
 * Holds the repository only; this class declares no methods of its own.
 */
class EventUseCase(val repository: AccountRepository)
