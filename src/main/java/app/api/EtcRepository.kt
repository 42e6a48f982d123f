package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.EtcService

/**
 * Adds only the short names callers use for its service; its contract is met by BaseRepository or the contract's defaults.
 */
class EtcRepository(
    applicationContext: Context,
    val api: EtcService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val etcService get() = api
}
