package app.usecase

import repository.AccountRepository

/**
 * Only exposes the account repository; this class defines no methods.
 */
class AccountUseCase(
    val repository: AccountRepository
) {

}
