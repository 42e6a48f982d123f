package app.usecase

import app.api.AuthRepository as AccountRepository

/**
 * Holds the repository for the use case provider; no evidence beyond DataUseCaseModule (which only constructs it
 * from the repository), so it adds no behaviour of its own.
 */
class AccountFetcher(val repository: AccountRepository)
