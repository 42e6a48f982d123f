package app.usecase

import app.repository.AccountRepository2

/**
 * Holds one AccountRepository2, exposed read-only as repository; nothing else here.
 */
class RepositoryHolderH0(val repository: AccountRepository2)
