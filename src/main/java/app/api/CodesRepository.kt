package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.CodesService

/**
 * Adds no members; its contract is met by BaseRepository or the contract's defaults.
 */
class CodesRepository(
    applicationContext: Context,
    val api: CodesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)
