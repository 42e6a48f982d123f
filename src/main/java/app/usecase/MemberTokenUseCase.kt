package app.usecase

import repository.AccountRepository2

/**
 * Holds its repository privately and declares no members of its own.
 */
class MemberTokenUseCase(private val repository: AccountRepository2) {
}
