package app.usecase

import repository.AccountRepository2

/**
 * Holds the repository only; this class declares no methods of its own.
 */
class AccountUseCase2(val repository: AccountRepository2)
