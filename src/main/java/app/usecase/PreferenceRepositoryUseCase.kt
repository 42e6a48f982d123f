package app.usecase

import app.remoteconfig.UserSession
import repository.AccountRepository

/**
 * Holds the repository and session, but declares no operations.
 */
class PreferenceRepositoryUseCase(
    private val repository: AccountRepository,
    private val pref: UserSession
) {
}
