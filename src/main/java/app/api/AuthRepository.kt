package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.AuthService

/**
 * Adds only the short names callers use for its service; the contract is met by BaseRepository or its defaults.
 */
class AuthRepository(
    appContext: Context,
    val api: AuthService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val authService get() = api
}
