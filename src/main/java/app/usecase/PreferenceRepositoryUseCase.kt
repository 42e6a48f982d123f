/*
 * Bundles an AuthRepository and a UserSession for direct caller access and declares no operations.
 */
package app.usecase

import app.remoteconfig.UserSession
import app.api.AuthRepository

class PreferenceRepositoryUseCase(
    val repository: AuthRepository,
    val pref: UserSession
) {
}
