package app.usecase

import app.remoteconfig.UserSession
import app.api.AuthRepository

/**
 * Holds the repository and session, but declares no operations.
 */
class PreferenceRepositoryUseCase(
    private val repository: AuthRepository,
    private val pref: UserSession
) {
}
