package app.usecase

import app.repository.AccountRepository2

/**
 * Holds only the account repository and has no methods of its own.
 */
class MainRepositoryHolder(val repository: AccountRepository2) {

}
