package app.usecase

import repository.AccountRepository2

/**
 * Keeps the repository reference only and declares no members.
 */
class TvRepliesUseCase(
    private val repository: AccountRepository2
) {

}
