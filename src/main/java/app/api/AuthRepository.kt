package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.AuthService
import repository.AccountRepository

/**
 * Adds no members; the contract is met by BaseRepository or its defaults.
 */
class AuthRepository(
    appContext: Context,
    private val api: AuthService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager),
    AccountRepository
