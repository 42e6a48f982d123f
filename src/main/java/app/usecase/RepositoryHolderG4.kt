package app.usecase

import app.repository.AccountRepository

/**
 * Holds one AccountRepository, exposed read-only as repository; nothing else here.
 */
class RepositoryHolderG4(val repository: AccountRepository)
