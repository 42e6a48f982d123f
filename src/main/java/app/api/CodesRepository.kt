package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.CodesService

/**
 * Adds only the short names callers use for its service; its contract is met by BaseRepository or the contract's defaults.
 */
class CodesRepository(
    applicationContext: Context,
    val api: CodesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val codesService get() = api
}
