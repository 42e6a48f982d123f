/*
 * Wraps an AuthRepository, imported as AccountRepository, and declares no methods.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class AccountUseCase(
    val repository: AccountRepository
) {

}
